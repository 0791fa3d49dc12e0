/*
 * Renders orders as three row kinds built from MultipleItem: type 1 is a header with status and
 * order number, type 2 is a product line, and type 3 is a footer with totals and action buttons.
 * BaseMultiItemQuickAdapter picks each row's layout from the item's type, as registered in the
 * constructor. convert then switches on the holder's view type to read the matching part of the
 * item (head, context or footer). The header and the footer both branch on the same order status
 * strings. The footer also sets the button labels and visibility and registers the buttons' ids,
 * so the caller's child-click listener can act on them.
 */
package com.velrarix.ihairhelmet4.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojo.MultipleItem;
import com.velrarix.ihairhelmet4.model.pojo.ProductOrderBean;
import com.velrarix.ihairhelmet4.util.UnitUtils;

import java.util.List;

public class OrderDetailAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {

    /**
     * The type numbers 1, 2 and 3 must match what MultipleItem reports for header, product and
     * footer rows, because each case reads only its own getter.
     */
    public OrderDetailAdapter(List<MultipleItem> data) {
        super(data);
        addItemType(1, R.layout.item_order_head);
        addItemType(2, R.layout.item_order_context);
        addItemType(3, R.layout.item_order_foot);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        // Declared once for the whole switch. Each case assigns the ones it uses before reading
        // them.
        String showOrderStatus;
        String showButLeft;
        String showButRight;
        int count;
        String showPaName;
        ProductOrderBean.OrderItemBean bean;

        switch (helper.getItemViewType()) {
            case 1:

                ProductOrderBean head = item.getMultipleHeadItem().getOrderItemBean();
                showOrderStatus = "";
                // Each known status gets a label. expired, canceled and close share the
                // trade-closed label, and an unknown status shows an empty label. A null status
                // throws NullPointerException in the String switch.
                switch (head.getStatus()) {
                    case "pendingPayment":
                        showOrderStatus = "待付款";
                        break;
                    case "pendingShipment":
                        showOrderStatus = "待发货";
                        break;
                    case "shipped":
                        showOrderStatus = "待收货";
                        break;
                    case "received":
                        showOrderStatus = "已完成";
                        break;
                    case "completed":
                        showOrderStatus = "交易完成";
                        break;
                    case "expired":
                    case "canceled":
                    case "close":
                        showOrderStatus = "交易关闭";
                        break;
                    case "failed":
                        showOrderStatus = "交易异常";
                        break;
                }
                helper.setText(R.id.tv_order_status, showOrderStatus);
                // The order sn is appended after the order-number prefix text.
                helper.setText(R.id.order_number, "订单编号：" + head.getSn());

                break;
            case 2:

                bean = item.getMultipleContextItem().getOrderItemBean();
                showPaName = "";
                // Concatenating with "" turns a null name into the text "null" instead of
                // throwing.
                helper.setText(R.id.tv_product_name, "" + bean.getName());
                // Specifications are joined with no separator. Example: ["Red", "L"] shows "RedL".
                for (int i = 0; i < bean.getSpecifications().size(); i++) {
                    showPaName += bean.getSpecifications().get(i);
                }
                helper.setText(R.id.tv_product_type, showPaName);
                Glide.with(getContext()).load(bean.getThumbnail()).into((ImageView) helper.getView(R.id.iv_product));
                helper.setText(R.id.tv_count, "x" + bean.getQuantity());
                // The price is formatted by UnitUtils and followed by 元. A non-zero exchangePoint
                // adds a points part, so 200 appends "+200积分".
                if (bean.getExchangePoint() == 0) {
                    helper.setText(R.id.tv_product_parse, UnitUtils.formatFloat(bean.getPrice()) + "元");
                } else {
                    helper.setText(R.id.tv_product_parse, UnitUtils.formatFloat(bean.getPrice()) + "元+" + bean.getExchangePoint() + "积分");
                }
                break;
            case 3:

                ProductOrderBean footer = item.getMultipleFooterItem().getOrderItemBean();
                count = 0;
                // Quantities are summed over every order item. Example: quantities 2 and 1 give
                // "共3件商品", meaning three items in total.
                for (int i = 0; i < footer.getOrderItem().size(); i++) {
                    count = count + footer.getOrderItem().get(i).getQuantity();
                }
                helper.setText(R.id.tv_product_number, "共" + count + "件商品 实付款：");
                // Same rule as the product line: points are appended only when the order's point
                // value is non-zero.
                if (footer.getPoint() == 0) {
                    helper.setText(R.id.tv_parse, UnitUtils.formatFloat(footer.getAmount()) + "元");
                } else {
                    helper.setText(R.id.tv_parse, UnitUtils.formatFloat(footer.getAmount()) + "元+" + footer.getPoint() + "积分");
                }


                showButLeft = "";
                showButRight = "";
                // Each listed status sets the left label and either shows the right button with
                // its label or hides it. A status not listed here sets nothing, so the buttons
                // keep whatever state the recycled view already had.
                switch (footer.getStatus()) {
                    case "pendingPayment":
                        showButLeft = "取消订单";
                        // Pending payment offers cancel order and pay now.
                        showButRight = "立即付款";

                        helper.setText(R.id.btn_order_left, showButLeft);
                        helper.setText(R.id.btn_order_right, showButRight);
                        helper.getView(R.id.btn_order_right).setVisibility(View.VISIBLE);
                        // The listener tells the two buttons apart by view id, and their meaning
                        // differs by status, so the handler has to check the order status as well.
                        addChildClickViewIds(R.id.btn_order_left); bindViewClickListener(helper, helper.getItemViewType());
                        addChildClickViewIds(R.id.btn_order_right); bindViewClickListener(helper, helper.getItemViewType());
                        break;
                    case "pendingShipment":
                        // Awaiting shipment offers only view order, and the right button is
                        // hidden.
                        showButLeft = "查看订单";
                        showButRight = "";
                        helper.setText(R.id.btn_order_left, showButLeft);
                        helper.getView(R.id.btn_order_right).setVisibility(View.GONE);
                        addChildClickViewIds(R.id.btn_order_left); bindViewClickListener(helper, helper.getItemViewType());
                        break;
                    case "shipped":
                        // Shipped offers view logistics and confirm receipt.
                        showButLeft = "查看物流";
                        showButRight = "确认收货";
                        helper.setText(R.id.btn_order_left, showButLeft);
                        helper.setText(R.id.btn_order_right, showButRight);
                        helper.getView(R.id.btn_order_right).setVisibility(View.VISIBLE);
                        addChildClickViewIds(R.id.btn_order_left); bindViewClickListener(helper, helper.getItemViewType());
                        addChildClickViewIds(R.id.btn_order_right); bindViewClickListener(helper, helper.getItemViewType());
                        break;
                    case "received":
                        // received, completed and the closed statuses all offer view order and
                        // delete order.
                        showButLeft = "查看订单";
                        showButRight = "删除订单";
                        helper.setText(R.id.btn_order_left, showButLeft);
                        helper.setText(R.id.btn_order_right, showButRight);
                        helper.getView(R.id.btn_order_right).setVisibility(View.VISIBLE);
                        addChildClickViewIds(R.id.btn_order_left); bindViewClickListener(helper, helper.getItemViewType());
                        addChildClickViewIds(R.id.btn_order_right); bindViewClickListener(helper, helper.getItemViewType());
                        break;
                    case "completed":
                        showButLeft = "查看订单";
                        showButRight = "删除订单";
                        helper.setText(R.id.btn_order_left, showButLeft);
                        helper.setText(R.id.btn_order_right, showButRight);
                        helper.getView(R.id.btn_order_right).setVisibility(View.VISIBLE);
                        addChildClickViewIds(R.id.btn_order_left); bindViewClickListener(helper, helper.getItemViewType());
                        addChildClickViewIds(R.id.btn_order_right); bindViewClickListener(helper, helper.getItemViewType());
                        break;
                    case "expired":
                    case "canceled":
                    case "close":
                        showButLeft = "查看订单";
                        showButRight = "删除订单";
                        helper.setText(R.id.btn_order_left, showButLeft);
                        helper.setText(R.id.btn_order_right, showButRight);
                        helper.getView(R.id.btn_order_right).setVisibility(View.VISIBLE);
                        addChildClickViewIds(R.id.btn_order_left); bindViewClickListener(helper, helper.getItemViewType());
                        addChildClickViewIds(R.id.btn_order_right); bindViewClickListener(helper, helper.getItemViewType());
                        break;
                    case "failed":
                        // A failed order offers only contact customer service, and the right
                        // button is hidden.
                        showButLeft = "联系客服";
                        showButRight = "";
                        helper.setText(R.id.btn_order_left, showButLeft);
                        helper.getView(R.id.btn_order_right).setVisibility(View.GONE);
                        addChildClickViewIds(R.id.btn_order_left); bindViewClickListener(helper, helper.getItemViewType());
                        break;
                }

                break;
        }


    }
}
