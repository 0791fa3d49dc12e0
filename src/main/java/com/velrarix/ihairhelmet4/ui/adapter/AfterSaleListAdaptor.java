/*
 * Binds after-sale records to list rows: the after-sale type label, product name, specification,
 * price, quantity and thumbnail, plus a status line and two action buttons. convert picks a helper
 * from the record's type string, and each helper works in two steps: it maps the status string to
 * a local integer code, then maps that code to a status text and to the left and right buttons'
 * visibility and labels. Both buttons' ids are registered for child clicks on every bind, so the
 * host's child-click listener can tell which button was tapped.
 */
package com.velrarix.ihairhelmet4.ui.adapter;

import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojo.SalesInfoList;
import com.velrarix.ihairhelmet4.util.UnitUtils;

import java.util.List;

public class AfterSaleListAdaptor extends BaseQuickAdapter<SalesInfoList, BaseViewHolder> {

    public AfterSaleListAdaptor(int layoutResId, List<SalesInfoList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SalesInfoList item) {

        // All three helpers switch on the status string, and a switch on a null String throws
        // NullPointerException. The early return stops that, but it also means no view in this row
        // is set.
        if (item.getStatus() == null) {
            Toast.makeText(getContext(), "服务器数据异常，请联系客服！", Toast.LENGTH_SHORT).show();
            return;
        }
        // Stays empty when the type is none of the three known strings; no helper then runs, so
        // the status text and buttons are not set for that row.
        String msg = "";

        switch (item.getType()) {
            case "refunds":
                // 仅退款
                msg = getContext().getString(R.string.just_refund);
                onlyRefund(helper, item.getStatus());
                break;
            case "returns":
                // 退货退款
                msg = getContext().getString(R.string.just_return);
                refundUpdata(helper, item);
                break;
            case "exchange":
                // 换货
                msg = getContext().getString(R.string.exchange_goods);
                exchangeProductUpdata(helper, item);
                break;
        }

        helper.setText(R.id.order_number, msg);//售后类型
        helper.setText(R.id.tv_product_name, item.getProductName());//商品名称
        helper.setText(R.id.tv_product_type, item.getSpecifications());//商品型号
        // With points, the price reads amount, yuan, "+", points, integral; for example, an amount
        // of 12.5 with 100 points gives the formatted 12.5, the yuan label, "+100" and the
        // integral label. Without points, only the amount and the yuan label are shown.
        if (item.getExchangePoint() != 0) {
            helper.setText(R.id.tv_product_parse, UnitUtils.formatFloat(Float.valueOf(item.getAmount())) + getContext().getString(R.string.yuan) + "+" + item.getExchangePoint() + getContext().getString(R.string.integral));
        } else {
            helper.setText(R.id.tv_product_parse, UnitUtils.formatFloat(Float.valueOf(item.getAmount())) + getContext().getString(R.string.yuan));
        }
        helper.setText(R.id.tv_count, "x" + item.getQuantity());//商品数量
        if (item.getThumbnail() != null) {
            Glide.with(getContext()).load(item.getThumbnail()).into((ImageView) helper.getView(R.id.iv_product)); //加载商品图片

        }


        // Registering these ids and binding the listener on each bind lets the adapter's
        // child-click listener receive taps on the left and right buttons for this row.
        addChildClickViewIds(R.id.btn_order_left); bindViewClickListener(helper, helper.getItemViewType());
        addChildClickViewIds(R.id.btn_order_right); bindViewClickListener(helper, helper.getItemViewType());
    }

    /**
     * 仅退款
     */
    private void onlyRefund(BaseViewHolder helper, String status) {

        // Both buttons start visible and the left one always reads customer service; the cases
        // below only hide or relabel the right button.
        helper.setVisible(R.id.btn_order_left, true);
        helper.setVisible(R.id.btn_order_right, true);
        helper.setText(R.id.btn_order_left, getContext().getResources().getString(R.string.customer_service));

        String  msgStatus = "";
        // -1 means the status is unknown: it matches no case below, so the status text stays empty
        // and the right button keeps whatever label it had.
        int order_status = -1;
        switch (status) {
            case "review": // 等待商家处理
                order_status = 0;
                break;
            case "refundsException": // 退款异常
                order_status = 1;
                break;
            case "success": // 退款成功
                order_status = 2;
                break;
            case "failed": // 拒绝售后申请
                order_status = 3;
                break;
            default:
                break;
        }
        switch (order_status) {
            case 0:
                msgStatus = getContext().getString(R.string.waiting_for_merchant_processing);
                helper.setVisible(R.id.btn_order_right, false);//隐藏
                break;
            // An exception during refund shows the same waiting text as review, but it keeps the
            // right button visible as a cancel-after-sale action.
            case 1:
                msgStatus = getContext().getString(R.string.waiting_for_merchant_processing);
                helper.setText(R.id.btn_order_right, R.string.cancel_after_sale);
                break;
            case 2:
                msgStatus = getContext().getString(R.string.refund_success);
                helper.setVisible(R.id.btn_order_right, false);
                break;
            case 3:
                msgStatus = getContext().getString(R.string.refuse_refund_apply);
                helper.setVisible(R.id.btn_order_right, false);
                break;
        }

        helper.setText(R.id.tv_order_status, msgStatus);
    }

    /**
     * 退货退款
     */
    private void refundUpdata(BaseViewHolder helper, SalesInfoList item) {

        // Only the left button is forced visible here. Each case decides the right button and the
        // left label, so an unmatched status changes neither of them.
        helper.setVisible(R.id.btn_order_left, true);

        String  msgStatus = "";
        int order_status = -1;
        switch (item.getStatus()) {
            case "review": // 等待商家处理
                order_status = 0;
                break;
            case "failed": // 拒绝售后申请
                order_status = 1;
                break;
            case "waiting": // 等待买家退货
                order_status = 2;
                break;
            case "confirm": // 退货成功
                order_status = 3;
                break;
            case "success": // 退款成功
                order_status = 4;
                break;
            default:
                break;
        }
        switch (order_status) {
            case 0:
                msgStatus = getContext().getString(R.string.waiting_for_merchant_processing);
                helper.setVisible(R.id.btn_order_right, false);//隐藏
                helper.setText(R.id.btn_order_left, getContext().getString(R.string.customer_service));
                break;
            case 1:
                msgStatus = getContext().getString(R.string.refuse_return_goods_apply);
                helper.setVisible(R.id.btn_order_right, false);
                helper.setVisible(R.id.btn_order_left, true);
                helper.setText(R.id.btn_order_left, getContext().getString(R.string.customer_service));
                break;
            case 2:
                // An empty or null tracking number means the buyer has not shipped the goods back
                // yet. The left button then asks for a post number and the right one offers a
                // cancel. Once a number exists, the row waits for the merchant to receive the
                // goods.
                if (item.getTrackingNo() == null || item.getTrackingNo().equals("")) {
                    msgStatus = getContext().getString(R.string.waiting_for_buyer_return_goods);
                    helper.setVisible(R.id.btn_order_right, true);
                    helper.setText(R.id.btn_order_left, R.string.fill_post_number);
                    helper.setText(R.id.btn_order_right, R.string.cancel_after_sale);
                } else {
                    msgStatus = getContext().getString(R.string.waiting_for_merchant_receiving);
                    helper.setVisible(R.id.btn_order_right, false);
                    helper.setText(R.id.btn_order_left, R.string.customer_service);
                }

                break;
            case 3:
                msgStatus = getContext().getString(R.string.return_goods_success);
                helper.setVisible(R.id.btn_order_right, false);
                helper.setText(R.id.btn_order_left, R.string.customer_service);
                break;
            // Refund success shows the same return-goods-success text and buttons as confirm.
            case 4:
                msgStatus = getContext().getString(R.string.return_goods_success);
                helper.setVisible(R.id.btn_order_right, false);
                helper.setText(R.id.btn_order_left, R.string.customer_service);
                break;
        }

        helper.setText(R.id.tv_order_status, msgStatus);
    }


    /**
     * 交换商品更新数据
     */
    private void exchangeProductUpdata(BaseViewHolder helper, SalesInfoList item) {
        // Exchange has six known statuses. Unlike the refund flows, review here keeps a cancel
        // button on the right, and delivery turns the buttons into copy-post-number and
        // confirm-receiving.
        helper.setVisible(R.id.btn_order_left, true);

        String  msgStatus = "";
        int order_status = -1;
        switch (item.getStatus()) {
            case "review":
                order_status = 0;
                break;
            case "failed":
                order_status = 1;
                break;
            case "waiting":
                order_status = 2;
                break;
            case "confirm":
                order_status = 3;
                break;
            case "delivery":
                order_status = 4;
                break;
            case "success":
                order_status = 5;
                break;
            default:
                break;
        }
        switch (order_status) {
            case 0:
                msgStatus = getContext().getString(R.string.waiting_for_merchant_processing);
                helper.setVisible(R.id.btn_order_right, true);
                helper.setText(R.id.btn_order_left, R.string.customer_service);
                helper.setText(R.id.btn_order_right, R.string.cancel_after_sale);
                break;
            case 1:
                msgStatus = getContext().getString(R.string.refuse_exchange_goods_apply);
                helper.setVisible(R.id.btn_order_right, false);
                helper.setText(R.id.btn_order_left, R.string.customer_service);
                break;
            case 2:
                // Same tracking-number test as in the return flow: with no number the buyer still
                // has to ship, with one the row waits for the merchant.
                if (item.getTrackingNo() == null || item.getTrackingNo().equals("")) {
                    msgStatus = getContext().getString(R.string.waiting_for_buyer_return_goods);
                    helper.setVisible(R.id.btn_order_right, true);
                    helper.setText(R.id.btn_order_left, R.string.fill_post_number);
                    helper.setText(R.id.btn_order_right, R.string.cancel_after_sale);
                } else {
                    msgStatus = getContext().getString(R.string.waiting_for_merchant_receiving);
                    helper.setVisible(R.id.btn_order_right, false);
                    helper.setText(R.id.btn_order_left, R.string.customer_service);
                }

                break;
            case 3:
                msgStatus = getContext().getString(R.string.merchant_has_received);
                helper.setVisible(R.id.btn_order_right, false);
                helper.setText(R.id.btn_order_left, R.string.customer_service);
                break;
            // The merchant has shipped the replacement, so the left button copies the post number
            // and the right one confirms receipt.
            case 4:
                msgStatus = getContext().getString(R.string.merchant_has_sent);
                helper.setVisible(R.id.btn_order_right, true);
                helper.setText(R.id.btn_order_left, R.string.copy_post_number);
                helper.setText(R.id.btn_order_right, R.string.confirm_receiving);
                break;
            case 5:
                msgStatus = getContext().getString(R.string.exchange_success);
                helper.setVisible(R.id.btn_order_right, false);
                helper.setText(R.id.btn_order_left, R.string.customer_service);
                break;
        }

        helper.setText(R.id.tv_order_status, msgStatus);
    }
}
