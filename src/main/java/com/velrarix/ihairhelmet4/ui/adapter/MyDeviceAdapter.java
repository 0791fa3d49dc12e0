/*
 * Lists device info entries on the My screen, each with a title, an icon resource and a context
 * text. An empty context string is replaced by the show_after_connect string resource.
 */
package com.velrarix.ihairhelmet4.ui.adapter;

import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojo.DeviceInfoItem;

import java.util.List;

/**
 * 我的主界面设备信息适配器
 */
public class MyDeviceAdapter extends BaseQuickAdapter<DeviceInfoItem, BaseViewHolder> {
    private static final String TAG = "MyDeviceAdapter";

    public MyDeviceAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceInfoItem item) {
        Log.e(TAG, "convert: " + helper.getPosition());
            helper.setText(R.id.iv_my_device_title,item.getTitle());
            helper.setImageResource(R.id.iv_my_device_icon, item.getIcon());
        // equals("") is called on the context itself, so each item needs a non-null context or
        // binding throws NullPointerException.
        if (item.getContext().equals("")) {
            helper.setText(R.id.iv_my_device_context, R.string.show_after_connect);
        } else {
            helper.setText(R.id.iv_my_device_context, item.getContext());

        }

    }
}
