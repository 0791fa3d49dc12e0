/*
 * Lists past treatment programs, one row each, showing the creation time and a one-line summary of
 * hair-loss type, degree and disease built from DataConverter lookups. The whole
 * history_report_item view is registered for child clicks.
 */
package com.velrarix.ihairhelmet4.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojo.TreatmentPrograms;
import com.velrarix.feature_work.common.DataConverter;
import com.velrarix.ihairhelmet4.util.TimeUtils;

import java.util.List;

public class HistoryReportListAdapter extends BaseQuickAdapter<TreatmentPrograms, BaseViewHolder> {

    private Context context;

    public HistoryReportListAdapter(int layoutResId, List<TreatmentPrograms> data, Context context) {
        super(layoutResId, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, TreatmentPrograms item) {
        // createDtm goes through Long.valueOf before TimeUtils turns it into a date string.
        helper.setText(R.id.tv_time, TimeUtils.getDateToString(Long.valueOf(item.getCreateDtm())));
        // The three lookups are joined with plain commas, giving "type,degree,disease"; the
        // disease value is converted to a String first.
        helper.setText(R.id.tv_hair_loss_type, DataConverter.getType(item.getHairLossType()) + "," +
                DataConverter.getHairLossDegree(item.getHairLossDegree()) + "," +
                DataConverter.getDisease(String.valueOf(item.getHairLossDisease())));
        // Registered on every bind; this holder's click listeners are then wired.
        addChildClickViewIds(R.id.history_report_item); bindViewClickListener(helper, helper.getItemViewType());

    }
}
