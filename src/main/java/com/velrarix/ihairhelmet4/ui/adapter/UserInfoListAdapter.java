/*
 * Shows one name per row for a list of InquiryUserInfo entries, without click handling.
 */
package com.velrarix.ihairhelmet4.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojo.InquiryUserInfo;

import java.util.List;

public class UserInfoListAdapter extends BaseQuickAdapter<InquiryUserInfo, BaseViewHolder> {
    public UserInfoListAdapter(int layoutResId, List<InquiryUserInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InquiryUserInfo item) {
        // The name is written to the view with id tv_doctor_name, which the supplied layout must
        // contain.
        helper.setText(R.id.tv_doctor_name, item.getName());
    }
}
