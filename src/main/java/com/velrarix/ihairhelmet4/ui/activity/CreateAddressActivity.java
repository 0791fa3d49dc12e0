/*
 * Create-or-edit form for a shipping address. An AddressInfo passed in the "addressInfoDatas"
 * extra selects edit mode. The form is prefilled, addressId and areaId come from that record, and
 * save calls changeAddress. Without it, save calls saveAddress. The AddressDialog callback shows
 * the picked region text and sets areaId to the most specific level chosen. A successful save
 * returns RESULT_OK with isSave set to true, then finishes.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.model.AddressInfo;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.presenter.CreateAddressPresenter;
import com.velrarix.ihairhelmet4.ui.view.CreateAddressView;
import com.velrarix.ihairhelmet4.ui.view.dialog.AddressDialog;
import com.velrarix.ihairhelmet4.util.ValidateUtils;

public class CreateAddressActivity extends BaseActivity<CreateAddressView,CreateAddressPresenter> implements CreateAddressView {

    @BindView(R.id.btn_address)
    Button btnAddress;
    @BindView(R.id.tv_address_title)
    TextView tvAddressTitle;
    @BindView(R.id.btn_save_address)
    Button btnSaveAddress;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_details_address)
    EditText editDetailsAddress;
    private AddressDialog dialog;
    private String userAddress;
    /**
     * Sent as is with the save request. It stays 0 unless edit mode prefilled it or the dialog
     * reported a region.
     */
    int areaId = 0;
    /**
     * Used only in edit mode, as the id of the record being changed.
     */
    int addressId = 0;
    String TAG = "CreateAddressActivity";
    private AddressInfo addressInfo = null;

    @Override
    protected CreateAddressPresenter createPresenter() {
        return new CreateAddressPresenter();
    }

    @Override
    protected String setToolBarTitle() {
        return  getString(R.string.create_a_address);
    }

    @Override
    public void init() {
        // initView prefills the form only when this extra holds a non-null AddressInfo.
        addressInfo = (AddressInfo) getIntent().getSerializableExtra("addressInfoDatas");

    }

    @Override
    public void initView() {
        if(addressInfo!=null){
            editName.setText(addressInfo.getConsignee());
            editPhone.setText(addressInfo.getPhone());
            btnAddress.setText(addressInfo.getAreaName());
            editDetailsAddress.setText(addressInfo.getAddress());
            addressId = addressInfo.getId();
            areaId = addressInfo.getAreaId();
            Log.e(TAG, "init: "+addressInfo.getAreaId() );
        }
    }

    @OnClick({R.id.btn_address, R.id.btn_save_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_address:
                dialog = new AddressDialog(this) {
                    @Override
                    public void onAddressSelected(Province province, City city, County county, Street street) {
                        // Joins the non-null levels with single spaces. For example, a province
                        // and a city with county and street null give "P C" with no trailing
                        // space. A null province makes the text start with a space.
                        userAddress = (province == null ? "" : province.name)
                                + (city == null ? "" : " " + city.name)
                                + (county == null ? "" : " " + county.name)
                                + (street == null ? "" : " " + street.name);
                        btnAddress.setTextColor(CreateAddressActivity.this.getResources().getColor(R.color.dialog_title));
                        btnAddress.setText(userAddress);
                        // The most specific non-null level wins. For example, with a county and a
                        // null street, areaId becomes county.id. If all four are null, areaId
                        // keeps its previous value.
                        if (street != null) {
                            areaId = street.id;
                        } else if (county != null) {
                            areaId = county.id;
                        } else if (city != null) {
                            areaId = city.id;
                        } else if (province != null) {
                            areaId = province.id;
                        }
                        dismiss();
                    }
                };
                dialog.show();
                break;
            case R.id.btn_save_address:
                String name = editName.getText().toString().trim();
                String phone = editPhone.getText().toString().trim();
                // Only the phone is validated. Name and details are sent even when empty.
                boolean isview = ValidateUtils.validateMobile(phone);
                if (!isview) {
                    Toast.makeText(this, "请输入正确的手机号码!", Toast.LENGTH_SHORT).show();
                    return;
                }
                String details = editDetailsAddress.getText().toString().trim();
                // The mode is chosen by whether addressInfo exists, not by addressId.
                if(addressInfo!=null){
                    mPresenter.changeAddress(addressId,areaId, name, phone, details);
                }else {
                    mPresenter.saveAddress(areaId, name, phone, details);
                }
                break;
        }
    }

    @Override
    public void saveAddressSuccess() {
        Toast.makeText(this,"保存新地址成功！",Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        intent.putExtra("isSave",true);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void saveAddressFail(String reason) {
        // The failure reason is not shown, so create and edit failures give the same toast.
        Toast.makeText(this,"保存新地址失败！",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_create_address;
    }
}
