/*
 * Shows a list of doctors, binding each doctor's picture, name, job title and hospital into a row.
 * Each row's rc_doctor_item view is made clickable through the adapter's child-click mechanism.
 * The caller supplies the layout id and a Context.
 */
package com.velrarix.ihairhelmet4.ui.adapter;

import android.content.Context;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojo.DoctorInfos;
import com.velrarix.ihairhelmet4.ui.view.RoundImageView;

import java.util.List;

/**
 * 医生列表适配器
 */
public class DoctorListAdapter extends BaseQuickAdapter<DoctorInfos.DoctorData, BaseViewHolder> {
    private static final String TAG = "DoctorListAdapter";

    /**
     * Context passed by the caller; used only for image loading.
     */
    private Context context;

    public DoctorListAdapter(int layoutResId, List<DoctorInfos.DoctorData> data, Context context) {
        super(layoutResId, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorInfos.DoctorData item) {
        // The position is read only to be logged at error level on every bind.
        int i = helper.getPosition();
        Log.e(TAG, "convert: " + i);
        // Glide is bound to the context given to the constructor, not the adapter's own getContext().
        Glide.with(context)
                .load(item.getImgUrl())
                .into((RoundImageView) helper.getView(R.id.doctor_list_iv_icon));
        helper.setText(R.id.my_device_tv_name, item.getRealName());
        helper.setText(R.id.my_device_tv_job, item.getJobTitle());
        helper.setText(R.id.my_device_tv_hospital, item.getHospital());
        // The child id is registered again on every bind, and bindViewClickListener is then asked
        // to wire this holder's click listeners, so taps on rc_doctor_item can reach the adapter's
        // child-click listener.
        addChildClickViewIds(R.id.rc_doctor_item); bindViewClickListener(helper, helper.getItemViewType());


    }
}
