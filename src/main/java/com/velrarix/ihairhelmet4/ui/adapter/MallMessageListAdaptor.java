/*
 * Lists mall messages with a dot for unread ones, a title, content, a date-and-time stamp and a
 * product image loaded with Glide. Every view is set on each bind, so a recycled row carries
 * nothing over from the earlier item.
 */
package com.velrarix.ihairhelmet4.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojo.MallMessageBean;
import com.velrarix.ihairhelmet4.util.TimeUtils;

import java.util.List;

public class MallMessageListAdaptor extends BaseQuickAdapter<MallMessageBean, BaseViewHolder> {
    public MallMessageListAdaptor(int layoutResId, List<MallMessageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallMessageBean item) {

        // The dot shows only when receiverRead is false. Both branches set visibility explicitly
        // so recycled rows are reset.
        if (item.getReceiverRead()){
            helper.setVisible(R.id.iv_point,false);
        }else {
            helper.setVisible(R.id.iv_point,true);
        }

        helper.setText(R.id.tv_message_title, item.getTitle());
        helper.setText(R.id.tv_message_context, item.getContent());
        // Two TimeUtils formats of the same createdDate are joined by one space: the date text
        // first, then the hour-minute text.
        helper.setText(R.id.tv_time, TimeUtils.getDateToString(item.getCreatedDate()) + " " + TimeUtils.getDateToStringHHmm(item.getCreatedDate()));
        // Glide ties the request to the adapter's context and replaces any earlier pending load on
        // the same ImageView.
        Glide.with(getContext()).load(item.getImgUrl()).into((ImageView) helper.getView(R.id.iv_product));
    }
}
