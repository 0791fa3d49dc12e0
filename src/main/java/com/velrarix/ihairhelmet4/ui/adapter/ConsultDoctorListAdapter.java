/*
 * Binds each row of the consult doctor list: avatar, name, job title, hospital, specialty, score,
 * order count and a row of consultation type tags. The tag row reuses the TextViews already inside
 * its container, showing one per type in ascending type-code order and hiding the rest. The whole
 * tag row is hidden when there are no types. The row view is registered as a child click view for
 * the adapter's child click listener.
 */
package com.velrarix.ihairhelmet4.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojo.ConsultDoctor;
import com.velrarix.ihairhelmet4.ui.view.RoundImageView;
import com.velrarix.ihairhelmet4.util.AboutConsult;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 我的医生列表
 */
public class ConsultDoctorListAdapter extends BaseQuickAdapter<ConsultDoctor, BaseViewHolder> {
    private static final String TAG = "ConsultDoctorListAdapter";

    private Context context;

    public ConsultDoctorListAdapter(int layoutResId, List<ConsultDoctor> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsultDoctor item) {
        Log.e(TAG, "convert: "+helper.getPosition());
        Glide.with(context).load(item.getImgUrl()).into((RoundImageView) helper.getView(R.id.doctor_list_iv_icon));

        List<ConsultDoctor.ConsultType> typeList = item.getConsultingManagerType();
        LinearLayout linearLayout = helper.getView(R.id.ll_type_container);
        if (typeList != null && !typeList.isEmpty()) {
            // Sorts the list returned by the getter in place by ascending type code, so the tags
            // follow code order whatever order the data arrives in.
            Collections.sort(typeList, new Comparator<ConsultDoctor.ConsultType>() { //排序
                @Override
                public int compare(ConsultDoctor.ConsultType o1, ConsultDoctor.ConsultType o2) {
                    return o1.getConsultingManagerType() - o2.getConsultingManagerType();
                }
            });
            linearLayout.setVisibility(View.VISIBLE);
            int childCount = linearLayout.getChildCount(); //发现有多余TextView，先设置为GONE
            int typeCount = typeList.size(); //后台返回所选中的个数
            // Only existing children are filled. With 4 child TextViews and 2 types, children 0
            // and 1 show tags while 2 and 3 are set to GONE; any types beyond the child count get
            // no tag.
            for (int i = 0; i < childCount; i++) {
                TextView childAt = (TextView) linearLayout.getChildAt(i);
                if (i < typeCount) {
                    childAt.setVisibility(View.VISIBLE);
                    ConsultDoctor.ConsultType type = typeList.get(i);
                    // Each type string must have at least two characters, or substring throws.
                    childAt.setText(AboutConsult.getTypeString(type.getConsultingManagerType()).substring(0, 2)); //只取前两个字
                } else {
                    childAt.setVisibility(View.GONE);
                }
            }
        } else {
            linearLayout.setVisibility(View.GONE);
        }

        helper.setText(R.id.my_doctor_tv_name, item.getRealName());
        helper.setText(R.id.my_doctor_tv_job, item.getJobTitle());
        helper.setText(R.id.my_doctor_tv_hospital, item.getHospital());
        helper.getView(R.id.my_doctor_tv_hospital)
                .setVisibility(TextUtils.isEmpty(item.getHospital()) ? View.GONE : View.VISIBLE); //后台医院名可能为空
        helper.setText(R.id.tv_doctor_good, context.getString(R.string.profession_) + item.getGoodAt()); //擅长疾病
        // The format string takes the score first and then the order number.
        helper.setText(R.id.tv_info,String.format(getContext().getString(R.string.haoping_zixunliang_),item.getScore(),item.getOrderNum()));
        addChildClickViewIds(R.id.rc_doctor_item); bindViewClickListener(helper, helper.getItemViewType());
    }


}
