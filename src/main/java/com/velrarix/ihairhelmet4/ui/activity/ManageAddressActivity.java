/*
 * Shows the user's shipping addresses in a list, where the user can add, edit, delete or choose a
 * default address. When it is opened with the isFromOrder extra, the user can also pick one
 * address to send back to the caller. init reads that extra, and initView sets up the list and
 * asks the presenter for data. The presenter's getAddressDataSuccess callback then builds the
 * adapter and wires its listeners over the returned list. Creating and editing go to
 * CreateAddressActivity for a result, and a result carrying isSave true reloads the list.
 * Deletions and default changes update the local list at once and refresh it through
 * delayedUpData.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.LayoutInflater;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.model.AddressInfo;
import com.velrarix.ihairhelmet4.ui.adapter.AddressInfoAdaptor;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.presenter.ManageAddressPresenter;
import com.velrarix.ihairhelmet4.ui.view.ManageAddressView;

import java.util.ArrayList;
import java.util.List;

public class ManageAddressActivity extends
        BaseActivity<ManageAddressView, ManageAddressPresenter> implements ManageAddressView {
    @BindView(R.id.recy_address_list)
    RecyclerView recyAddressList;
    @BindView(R.id.btn_create_address)
    Button btnCreateAddress;
    private AddressInfoAdaptor addressInfoAdapter;
    /**
     * Replaced by the presenter's list on each successful load; the listeners index into that same
     * list by adapter position, so it must stay the list the adapter shows.
     */
    List<AddressInfo> addressInfoDatas = new ArrayList<>();
    /**
     * True only when the caller expects an address back; it decides whether tapping a row returns
     * a result.
     */
    private boolean isFromOrder;
    /**
     * One request code serves both creating and editing, and onActivityResult never checks it;
     * only the isSave extra decides whether to reload.
     */
    final int TOCREATEADDRESSCODE = 1;

    @Override
    protected ManageAddressPresenter createPresenter() {
        return new ManageAddressPresenter();
    }

    @Override
    protected String setToolBarTitle() {
        return getString(R.string.shipping_address);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_manage_address;
    }

    @Override
    public void init() {
        // Defaults to false, so a plain launch only manages addresses and never returns one.
        isFromOrder = getIntent().getBooleanExtra("isFromOrder", false);
    }

    @Override
    public void initView() {
        DividerItemDecoration divider = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_transparent_divider));
        recyAddressList.addItemDecoration(divider);
        recyAddressList.setLayoutManager(new LinearLayoutManager(this));
        // The presenter answers with getAddressDataSuccess or getAddressDataFail; no adapter
        // exists until the success callback runs.
        mPresenter.getAddressData();

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @OnClick(R.id.btn_create_address)
    public void onViewClicked() {
        startActivityForResult(new Intent(ManageAddressActivity.this, CreateAddressActivity.class),
                TOCREATEADDRESSCODE);
    }

    @Override
    public void getAddressDataSuccess(List<AddressInfo> addressInfoDatas) {
        this.addressInfoDatas = addressInfoDatas;
        // A new adapter is built on every load, so all listeners below are attached again each
        // time, and a reload after a save replaces the whole adapter.
        addressInfoAdapter = new AddressInfoAdaptor(R.layout.item_address, addressInfoDatas);
        addressInfoAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_address_edit:
                        Intent intent = new Intent(ManageAddressActivity.this, CreateAddressActivity.class);
                        // The selected AddressInfo travels as the addressInfoDatas extra, under
                        // the same request code used for creating a new address.
                        intent.putExtra("addressInfoDatas", addressInfoDatas.get(position));
                        startActivityForResult(intent, TOCREATEADDRESSCODE);
                        break;
                    case R.id.tv_address_del:
                        // The id is read before the row is removed, because removing first would
                        // shift position onto the next address; the row is dropped locally without
                        // waiting for delAddressInfoSuccess.
                        mPresenter.delAddressInfo(addressInfoDatas.get(position).getId());
                        addressInfoDatas.remove(position);
                        delayedUpData();
                        break;
                }
            }
        });
        // Row taps return a result only when opened from an order: the tapped address goes back
        // under the address extra with RESULT_OK, and the screen closes.
        if (isFromOrder) {
            addressInfoAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent();
                    intent.putExtra("address", addressInfoDatas.get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }

        addressInfoAdapter.setOnCheckedChangeListener(new AddressInfoAdaptor.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean ischeck, int position) {
                // Only a check is acted on, never an uncheck. Example: with three addresses and
                // position 1 checked, items 0 and 2 lose the default flag and item 1 gains it;
                // only item 1 is sent to the presenter, with its other fields unchanged.
                if (ischeck) {
                    for (int i = 0; i < addressInfoDatas.size(); i++) {
                        if (i == position) {
                            AddressInfo info = addressInfoDatas.get(i);
                            info.setIsDefault(true);
                            mPresenter.changeAddress(info.getId(), info.getAreaId(), info.getConsignee(), info.getPhone(), info.getAddress(), true);
                        } else {
                            addressInfoDatas.get(i).setIsDefault(false);
                        }
                    }
                    delayedUpData();
                }
            }
        });
        // The empty layout is inflated with the list as parent but not attached, so it gets the
        // RecyclerView's layout params while the adapter decides when to show it.
        addressInfoAdapter.setEmptyView(LayoutInflater.from(recyAddressList.getContext()).inflate(R.layout.empty_address_list, recyAddressList, false));
        recyAddressList.setAdapter(addressInfoAdapter);
    }

    /**
     * Calling notifyDataSetChanged while RecyclerView is computing a layout makes it throw, so
     * this re-posts itself every 100 ms until layout ends and then refreshes the adapter once.
     */
    private void delayedUpData() {
        if (recyAddressList.isComputingLayout()) {
            recyAddressList.postDelayed(new Runnable() {
                @Override
                public void run() {
                    delayedUpData();
                }
            }, 100);
        } else {
            addressInfoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getAddressDataFail(String msg) {

    }

    @Override
    public void delAddressInfoSuccess() {

    }

    @Override
    public void delAddressInfoFail(String errMsg) {

    }

    @Override
    public void changeAddressFail(String errMsg) {
        // A failed default change only shows a short toast to the user.
        Toast.makeText(ManageAddressActivity.this, "修改默认地址失败！", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A missing intent, as when the user backs out, counts as not saved and leaves the list
        // unchanged.
        boolean isSvae = false;
        if (null != intent) {
            isSvae = intent.getBooleanExtra("isSave", false);
        }
        if (isSvae) {
            mPresenter.getAddressData();
        }
    }

}
