/*
 * Binds each order line item to a row showing its name, its specifications joined by two spaces, a
 * thumbnail, the quantity, a price with optional points, and an after-sales button whose label
 * follows the item's sales status. The button is made visible for every row and hidden again only
 * for "close". Its clicks go through the base adapter's child-click mechanism, so the hosting
 * screen decides what a tap on it does.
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

public class OrderDetailListAdaptor extends BaseQuickAdapter<ProductOrderBean.OrderItemBean, BaseViewHolder> {
    public OrderDetailListAdaptor(int layoutResId, List<ProductOrderBean.OrderItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProductOrderBean.OrderItemBean item) {
        // Concatenating with an empty string turns a null name into the text "null" instead of
        // passing null to setText.
        helper.setText(R.id.tv_product_name, ""+item.getName());

        StringBuilder stringBuilder = new StringBuilder();

        List<String> specifications = item.getSpecifications();
        // Two spaces separate the entries but none trail the last one, so ["Red","L"] becomes "Red
        // L". An empty list gives an empty string.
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
        // The price goes through Float.valueOf and UnitUtils.formatFloat. A non-zero exchange
        // point count appends "+N积分" after the yuan amount, so 20 points adds "+20积分". Zero shows
        // the price alone.
        if(item.getExchangePoint() != 0){
            helper.setText(R.id.tv_product_parse, UnitUtils.formatFloat(Float.valueOf(item.getPrice())) + "元+" + item.getExchangePoint() + "积分");
        }else{
            helper.setText(R.id.tv_product_parse, UnitUtils.formatFloat(Float.valueOf(item.getPrice())) + "元");
        }

        // Visibility is reset to shown first because a recycled view may have been hidden by an
        // earlier "close" row. A status not listed below changes neither the text nor the
        // visibility.
        helper.setVisible(R.id.btn_customer,true);
        // A missing status and "cancel" both get the apply-for-after-sales label. "waiting",
        // "confirm" and "delivery" all read as in progress, and "refundsException" reads as under
        // review, like "review".
        if(item.getSalesStatus() == null){
            helper.setText(R.id.btn_customer,"申请售后");
        }else{
            switch (item.getSalesStatus()) {
                case "close":
                    helper.setVisible(R.id.btn_customer,false);
                    break;
                case "review":
                    helper.setText(R.id.btn_customer,"审核中");
                    break;
                case "success":
                    helper.setText(R.id.btn_customer,"售后成功");
                    break;
                case "failed":
                    helper.setText(R.id.btn_customer,"售后失败");
                    break;
                case "cancel":
                    helper.setText(R.id.btn_customer,"申请售后");
                    break;
                case "waiting":
                    helper.setText(R.id.btn_customer,"进行中");
                    break;
                case "confirm":
                    helper.setText(R.id.btn_customer,"进行中");
                    break;
                case "delivery":
                    helper.setText(R.id.btn_customer,"进行中");
                    break;
                case "refundsException":
                    helper.setText(R.id.btn_customer,"审核中");
                    break;
            }
        }

        // Registers the button as a clickable child and binds it on this holder, so its taps reach
        // the adapter's child-click listener with this row's position.
        addChildClickViewIds(R.id.btn_customer); bindViewClickListener(helper, helper.getItemViewType());
    }
}
