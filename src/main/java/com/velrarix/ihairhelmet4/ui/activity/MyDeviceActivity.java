/*
 * Shows a read-only list of helmet and app details. init reads two strings from preferences and
 * parses them through StringUtils into hardware and helmet objects. It then builds seven
 * label-and-value rows from them. initView must run after init, because it hands init's list to
 * MyDeviceAdapter. Nothing reloads later, so the rows show the values stored when the screen was
 * built.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojo.DeviceInfoItem;
import com.velrarix.ihairhelmet4.model.pojo.HelmetHandwareInfo;
import com.velrarix.ihairhelmet4.model.pojo.HelmetInfo;
import com.velrarix.ihairhelmet4.ui.adapter.MyDeviceAdapter;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.util.PrefUtils;
import com.velrarix.ihairhelmet4.util.SharePreferencesConfig;
import com.velrarix.ihairhelmet4.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MyDeviceActivity extends BaseActivity {
    @BindView(R.id.rc_my_device)
    RecyclerView rcMyDevice;

    private Context context;
    /**
     * Rows in on-screen order; the list is built once in init and then shared with the adapter.
     */
    private List<DeviceInfoItem> infoItems;
    private MyDeviceAdapter myDeviceAdapter;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String setToolBarTitle() {
        return getString(R.string.my_device);
    }

    @Override
    public void init() {
        context = this;
        infoItems = new ArrayList<>();

        // One stored string is parsed into the hardware and software versions, and the other into
        // the helmet's model, serial number, laser count and battery capacity.
        HelmetHandwareInfo helmetHandwareInfo = StringUtils.
                getHelmetHandware(PrefUtils.getString(this, "HELMET_HARDWARE", ""));
        HelmetInfo helmetInfo = StringUtils.getHelmetInfo(PrefUtils.getString(this, SharePreferencesConfig.HELMET_CODE_key, ""));
        // Insertion order is display order: model, serial number, hardware, software, laser count,
        // battery capacity, then app version.
        infoItems.add(new DeviceInfoItem(R.drawable.helmet1, getString(R.string.helmet_model), helmetInfo.getHelmetType()));
        infoItems.add(new DeviceInfoItem(R.drawable.serial_number, getString(R.string.devise_serial_number), helmetInfo.getHelmetCode()));
        infoItems.add(new DeviceInfoItem(R.drawable.smart_hardware, getString(R.string.hardware_version),
                helmetHandwareInfo.getHelmethardware()));
        infoItems.add(new DeviceInfoItem(R.drawable.software, getString(R.string.software_version),
                helmetHandwareInfo.getHelmetSoftware()));
        infoItems.add(new DeviceInfoItem(R.drawable.lamplight, getString(R.string.laser_count), helmetInfo.getHelmetLightNumber()));
        infoItems.add(new DeviceInfoItem(R.drawable.charge, getString(R.string.device_battery_capacity), helmetInfo.getHelmetBatteryCapacity()));
        // The app version is the installed package's version name, prefixed with For Android V.
        infoItems.add(new DeviceInfoItem(R.drawable.app, getString(R.string.app_version), "For Android V" + AppUtils.getAppVersionName()));
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_device;
    }

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rcMyDevice.setLayoutManager(linearLayoutManager);
        myDeviceAdapter = new MyDeviceAdapter(R.layout.my_device_adapter, infoItems);
        rcMyDevice.setAdapter(myDeviceAdapter);
    }

}
