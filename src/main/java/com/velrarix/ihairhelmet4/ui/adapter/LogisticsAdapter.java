/*
 * Renders logistics tracking entries, one row per DeliveryInfoBean. The first row is the
 * highlighted head row. It shows a state label taken from the status code given at construction, a
 * dialog_title text color and a red point. Later rows hide that label and use gray styling. Each
 * row's context text is scanned with StringUtils.getMatcher, and a non-empty match becomes an
 * underlined span that opens the phone dialer when tapped. The row's timestamp is shown as two
 * texts, month-day and hour-minute.
 */
package com.velrarix.ihairhelmet4.ui.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojo.LogistcsInfo;
import com.velrarix.ihairhelmet4.util.StringUtils;
import com.velrarix.ihairhelmet4.util.TimeUtils;

import java.util.List;

public class LogisticsAdapter extends BaseQuickAdapter<LogistcsInfo.DeliveryInfoBean, BaseViewHolder> {


    /**
     * A single status code for the whole list. Only the position-0 row reads it, so it labels the
     * newest tracking state rather than each entry.
     */
    private String status;

    public LogisticsAdapter(int layoutResId, List<LogistcsInfo.DeliveryInfoBean> data, String status) {
        super(layoutResId, data);
        this.status = status;
    }


    @Override
    protected void convert(BaseViewHolder helper, final LogistcsInfo.DeliveryInfoBean item) {

        // Both branches set label visibility, text color and point image, so a recycled holder
        // never keeps the head-row styling.
        if (helper.getPosition() == 0) {
            String state = "";
            // Codes "0" to "7" map to labels such as in transit, picked up, signed or returned,
            // and any other code leaves the label empty. A switch on a null String throws
            // NullPointerException.
            switch (status) {
                case "0":
                    state = "运输中";
                    break;
                case "1":
                    state = "已揽收";
                    break;
                case "2":
                    state = "疑难";

                    break;
                case "3":
                    state = "已签收";

                    break;
                case "4":
                    state = "退签";

                    break;
                case "5":
                    state = "同城派送中";

                    break;
                case "6":
                    state = "退回";

                    break;
                case "7":
                    state = "转单";

                    break;
            }
            helper.setText(R.id.tv_state, state);
            helper.getView(R.id.tv_state).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.tv_context)).setTextColor(getContext().getResources().getColor(R.color.dialog_title));
            helper.setImageDrawable(R.id.iv_point, getContext().getResources().getDrawable(R.drawable.red_point));

        } else {
            helper.getView(R.id.tv_state).setVisibility(View.GONE);
            ((TextView) helper.getView(R.id.tv_context)).setTextColor(getContext().getResources().getColor(R.color.dialog_context));
            helper.setImageDrawable(R.id.iv_point, getContext().getResources().getDrawable(R.drawable.gray_point));
        }
        // An empty result means no number was found, and the context is then set as plain text
        // without a span.
        final String phone = StringUtils.getMatcher(item.getContext());
        if (phone.equals("")) {
            helper.setText(R.id.tv_context, item.getContext());
        } else {
            // indexOf finds the first occurrence, so only that one is clickable. Example: context
            // "call 12345 now" with phone "12345" gives index 5 and a span from 5 to 10.
            final int index = item.getContext().indexOf(phone);
            SpannableString spanphone = new SpannableString(item.getContext());
            ClickableSpan clickSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#FBB558"));    //设置文字颜色
                    ds.setUnderlineText(true);      //设置下划线
                }

                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // The dial URI uses the same range that the span covers, so the dialed text
                    // equals the matched phone string.
                    intent.setData(Uri.parse("tel:" + item.getContext().substring(index, index + phone.length())));
                    ActivityUtils.startActivity(intent);
                }
            };
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from spreading onto characters inserted at
            // either edge.
            spanphone.setSpan(clickSpan, index, index + phone.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView) helper.getView(R.id.tv_context)).setMovementMethod(LinkMovementMethod.getInstance());
            helper.setText(R.id.tv_context, spanphone);
        }
        // The same epoch value feeds both the date and the time views.
        long timeLong = item.getTime();
        helper.setText(R.id.tv_logistics_date, TimeUtils.getDateToStringMMdd(timeLong));
        helper.setText(R.id.tv_logistics_time, TimeUtils.getDateToStringHHmm(timeLong));

    }
}
