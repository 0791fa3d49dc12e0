/*
 * Shows a full-width, half-height dialog at the bottom of the screen that holds a cascading
 * province, city, county and street address selector fed by a presenter. When the selector asks
 * for a level, the inner provider stores that level's receiver callback in a field and calls the
 * presenter's findArea with a level code from 1 to 4 and the parent id. The presenter answers
 * through findAreaSuccess, which turns each AddressBean into the selector's model object and sends
 * the list to the stored receiver. mPresenter must be set by init before the selector makes its
 * first request, because the provider calls it directly.
 */
package com.velrarix.ihairhelmet4.ui.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import butterknife.BindView;

import chihane.jdaddressselector.AddressProvider;
import chihane.jdaddressselector.AddressSelector;
import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojo.AddressBean;
import com.velrarix.ihairhelmet4.ui.base.BaseDialog;
import com.velrarix.ihairhelmet4.ui.presenter.DialogAddressPresenter;
import com.velrarix.ihairhelmet4.ui.view.DialogAddressView;

import java.util.ArrayList;
import java.util.List;

public class AddressDialog extends BaseDialog implements OnAddressSelectedListener, DialogAddressView {
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    private AddressSelector selector;
    public DialogAddressPresenter mPresenter;
    /**
     * One pending receiver is kept per level; a new request for the same level replaces the
     * earlier one, so a reply goes to the latest receiver of that level.
     */
    AddressProvider.AddressReceiver<Province> provinceAddressReceiver;
    AddressProvider.AddressReceiver<City> cityAddressReceiver;
    AddressProvider.AddressReceiver<County> countyAddressReceiver;
    AddressProvider.AddressReceiver<Street> streetAddressReceiver;

    /**
     * 创建presenter
     *
     * @return DialogAddressPresenter对象
     */
    protected DialogAddressPresenter createPresenter() {
        return new DialogAddressPresenter();
    }

    public AddressDialog(Context context) {
        this(context, R.style.quick_option_dialog);
    }

    public AddressDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * 获取对话框宽度比例
     *
     * @return 对话框宽度比例
     */
    @Override
    public float getWidthMultiple() {
        return 1;
    }

    /**
     * 获取对话框高度比例
     *
     * @return 对话框高度比例
     */
    @Override
    public float getHeightMultiple() {
        return 0.5f;
    }


    /**
     * 获取布局ID
     *
     * @return 布局ID
     */
    @Override
    public int getLayoutId() {
        return R.layout.dialog_address;
    }

    @Override
    protected void init() {
        super.init();
        // Attaching this dialog as the view lets the presenter's results come back through
        // findAreaSuccess and findAreaFail.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void initView() {
        // frameLayout must already be bound by ButterKnife here, since the selector's view is
        // added into it.
        selector = new AddressSelector(context);
        selector.setOnAddressSelectedListener(this);
        selector.setAddressProvider(new TestAddressProvider());
        frameLayout.addView(selector.getView());
    }

    /**
     * Maps each selector request to findArea(level, parentId), with level 1 for provinces through
     * 4 for streets; provinces pass -1 in place of a parent id.
     */
    private class TestAddressProvider implements AddressProvider {
        @Override
        public void provideProvinces(AddressReceiver<Province> addressReceiver) {
            provinceAddressReceiver = addressReceiver;
            mPresenter.findArea(1, -1);

        }

        @Override
        public void provideCitiesWith(int provinceId, AddressReceiver<City> addressReceiver) {
            cityAddressReceiver = addressReceiver;
            mPresenter.findArea(2, provinceId);
        }

        @Override
        public void provideCountiesWith(int cityId, AddressReceiver<County> addressReceiver) {
            countyAddressReceiver = addressReceiver;
            mPresenter.findArea(3, cityId);
        }

        @Override
        public void provideStreetsWith(int countyId, AddressReceiver<Street> addressReceiver) {
            streetAddressReceiver = addressReceiver;
            mPresenter.findArea(4, countyId);
        }
    }

    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {

    }

    @Override
    public void findAreaSuccess(int status, List<AddressBean> addressBeans, int areaId) {
        // status is the level code given to findArea, so it selects both the model type and the
        // receiver; for example status 2 with areaId 5 builds City objects with province_id 5 and
        // sends them to cityAddressReceiver. Any status outside 1 to 4 is ignored, and the
        // matching receiver must already have been stored by the provider.
        switch (status) {
            case 1:
                List<Province> provinces = new ArrayList<>();
                for (int i = 0; i < addressBeans.size(); i++) {
                    Province province = new Province();
                    province.id = addressBeans.get(i).getId();
                    province.name = addressBeans.get(i).getName();
                    provinces.add(province);
                }
                provinceAddressReceiver.send(provinces);
                break;
            case 2:
                List<City> cities = new ArrayList<>();
                for (int i = 0; i < addressBeans.size(); i++) {
                    City city = new City();
                    // areaId is the parent id of the request, which links each city back to its
                    // province; counties and streets below do the same with city_id and county_id.
                    city.province_id = areaId;
                    city.id = addressBeans.get(i).getId();
                    city.name = addressBeans.get(i).getName();
                    cities.add(city);
                }
                cityAddressReceiver.send(cities);
                break;
            case 3:
                List<County> counties = new ArrayList<>();
                for (int i = 0; i < addressBeans.size(); i++) {
                    County county = new County();
                    county.city_id = areaId;
                    county.id = addressBeans.get(i).getId();
                    county.name = addressBeans.get(i).getName();
                    counties.add(county);
                }
                countyAddressReceiver.send(counties);
                break;
            case 4:
                List<Street> streets = new ArrayList<>();
                for (int i = 0; i < addressBeans.size(); i++) {
                    Street street = new Street();
                    street.county_id = areaId;
                    street.id = addressBeans.get(i).getId();
                    street.name = addressBeans.get(i).getName();
                    streets.add(street);
                }
                streetAddressReceiver.send(streets);
                break;
        }
    }

    @Override
    public void findAreaFail(int status, String error) {

    }

    /**
     * 获取对话框位置
     *
     * @return 对话框位置
     */
    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }
}
