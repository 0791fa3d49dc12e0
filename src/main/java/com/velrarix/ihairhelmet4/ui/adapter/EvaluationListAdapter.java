/*
 * Shows follow-up records, one per row: the record's creation day and four photos (top, hairline,
 * after and partial views), each loaded into its own image view. Each of the four image views is
 * registered as a child-click view, so the host can tell which photo was tapped. Images load
 * through the context given to the constructor.
 */
package com.velrarix.ihairhelmet4.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojoVO.FollowUpV0sResult;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class EvaluationListAdapter extends BaseQuickAdapter<FollowUpV0sResult, BaseViewHolder> {
    private static final String TAG = "EvaluationListAdapter";

    private Context context;

    public EvaluationListAdapter(int layoutResId, List<FollowUpV0sResult> data, Context context) {
        super(layoutResId, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, FollowUpV0sResult item) {
        int i = helper.getPosition();
        // A new formatter is made on each bind. createDtm is read as milliseconds since the epoch
        // and shown in the device's default time zone, so 86400000 becomes 1970-01-02 in UTC.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = sdf.format(new Date(item.getCreateDtm()));
        // The position and the date are logged at error level on every bind.
        Log.e(TAG, "convert: " + i + dateString);
        helper.setText(R.id.item_evaluation_day, dateString);

        // Each photo goes into its own view in a fixed order: top, hairline, after, partial.
        Glide.with(context)
                .load(item.getTopViewUrl())
                .into((ImageView) helper.getView(R.id.img_evaluation1));

        Glide.with(context)
                .load(item.getHairlineUrl())
                .into((ImageView) helper.getView(R.id.img_evaluation2));

        Glide.with(context)
                .load(item.getAfterViewUrl())
                .into((ImageView) helper.getView(R.id.img_evaluation3));

        Glide.with(context)
                .load(item.getPartialViewUrl())
                .into((ImageView) helper.getView(R.id.img_evaluation4));
        // Four ids are added, and bindViewClickListener is called once after each addition for the
        // same holder.
        addChildClickViewIds(R.id.img_evaluation1); bindViewClickListener(helper, helper.getItemViewType());
        addChildClickViewIds(R.id.img_evaluation2); bindViewClickListener(helper, helper.getItemViewType());
        addChildClickViewIds(R.id.img_evaluation3); bindViewClickListener(helper, helper.getItemViewType());
        addChildClickViewIds(R.id.img_evaluation4); bindViewClickListener(helper, helper.getItemViewType());
    }
}
