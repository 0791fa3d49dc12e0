/*
 * Shows user wishes with an update time, text, a user name and an image, all images loading
 * through the constructor's context. One date formatter is created once and reused for every row.
 */
package com.velrarix.ihairhelmet4.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojo.UserWish;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class WishesAdapter extends BaseQuickAdapter<UserWish, BaseViewHolder> {
    private static final String TAG = "WishesAdapter";

    private Context mContext;
    private SimpleDateFormat mSdf;

    public WishesAdapter(List<UserWish> userWishes, Context context) {
        super(R.layout.item_user_wish, userWishes);
        this.mContext = context;
        // getInstance returns the locale's default DateFormat, cast to SimpleDateFormat. Its
        // pattern is then replaced with year-month-day and 24-hour time with seconds.
        mSdf = (SimpleDateFormat) SimpleDateFormat.getInstance();
        mSdf.applyPattern("yyyy-MM-dd HH:mm:ss");
    }

    @Override
    protected void convert(BaseViewHolder helper, UserWish item) {

        // Logs each bind position at error level.
        Log.e(TAG, "convert: " + helper.getPosition());
        // updateDtm is passed to new Date as epoch milliseconds, and a null value shows an empty
        // string.
        helper.setText(R.id.tv_date, item.getUpdateDtm() == null ? "" : mSdf.format(new Date(item.getUpdateDtm())));
        helper.setText(R.id.tv_content,item.getContext());
        helper.setText(R.id.tv_doctor_name,item.getUserName());
        // Loads the getHearImg value into the round_iv view.
        Glide.with(mContext).load(item.getHearImg()).into((ImageView) helper.getView(R.id.round_iv));
    }
}
