/*
 * Renders order line items the same way as the main order detail list, except that the after-sales
 * button appears only once an after-sales status exists. A null or "cancel" status hides the
 * button, so no row here shows the apply-for-after-sales label. Other statuses set the label, and
 * button taps are delivered through the base adapter's child-click listener.
 */
package com.velrarix.ihairhelmet4.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojo.ProductOrderBean;
import com.velrarix.ihairhelmet4.util.UnitUtils;

import java.util.List;

public class OrderDetailOtherListAdaptor extends BaseQuickAdapter<ProductOrderBean.OrderItemBean, BaseViewHolder> {
    public OrderDetailOtherListAdaptor(int layoutResId, List<ProductOrderBean.OrderItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProductOrderBean.OrderItemBean item) {
        // String concatenation makes a null name show as the text "null".
        helper.setText(R.id.tv_product_name, ""+item.getName());

        StringBuilder stringBuilder = new StringBuilder();

        List<String> specifications = item.getSpecifications();
        // Joins the specification values with two spaces and no trailing separator, so ["Red","L"]
        // becomes "Red  L".
        for(int i = 0;i < specifications.size();i ++){
            if(i == specifications.size() -1){
                stringBuilder.append(specifications.get(i));
            }else{
                stringBuilder.append(specifications.get(i)+"  ");

            }
        }
        helper.setText(R.id.tv_product_type, stringBuilder.toString());
        Glide.with(getContext()).load(item.getThumbnail()).into((ImageView) helper.getView(R.id.iv_product));
        helper.setText(R.id.tv_count, "x" + item.getQuantity());
        // Non-zero exchange points add "+N积分" after the formatted yuan price. Zero shows the price
        // alone.
        if(item.getExchangePoint() != 0){
            helper.setText(R.id.tv_product_parse, UnitUtils.formatFloat(Float.valueOf(item.getPrice())) + "元+" + item.getExchangePoint() + "积分");
        }else{
            helper.setText(R.id.tv_product_parse, UnitUtils.formatFloat(Float.valueOf(item.getPrice())) + "元");
        }
        // The null check comes first, so equals is never called on a null status.
        if(item.getSalesStatus() != null && !item.getSalesStatus().equals("cancel")) {
            // The button is set visible before the switch because a recycled view may still be
            // hidden from a previous row. "close" then hides it again.
            helper.setVisible(R.id.btn_customer, true);
            switch (item.getSalesStatus()) {
                case "close":
                    helper.setVisible(R.id.btn_customer, false);
                    break;
                case "review":
                    helper.setText(R.id.btn_customer, "审核中");
                    break;
                case "success":
                    helper.setText(R.id.btn_customer, "售后成功");
                    break;
                case "failed":
                    helper.setText(R.id.btn_customer, "售后失败");
                    break;
                case "waiting":
                    helper.setText(R.id.btn_customer, "进行中");
                    break;
                case "confirm":
                    helper.setText(R.id.btn_customer, "进行中");
                    break;
                case "delivery":
                    helper.setText(R.id.btn_customer, "进行中");
                    break;
                case "refundsException":
                    helper.setText(R.id.btn_customer, "审核中");
                    break;
            }
        }else{
            // Hiding here covers both the null case and the "cancel" case.
            helper.setVisible(R.id.btn_customer, false);
        }

        // Registers the button as a clickable child bound to this holder, so taps arrive with this
        // row's position.
        addChildClickViewIds(R.id.btn_customer); bindViewClickListener(helper, helper.getItemViewType());
    }
}
