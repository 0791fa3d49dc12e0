/*
 * Callbacks for paying a consultation order. The AliPay route returns a String and the WX route a
 * WxOrderConfirmData, each with its own failure callback. A paid order arrives as a
 * ConsultOrderDetail, and a lookup failure arrives as a message.
 */
package com.velrarix.ihairhelmet4.ui.view;

import com.velrarix.ihairhelmet4.model.pojo.ConsultOrderDetail;
import com.velrarix.ihairhelmet4.model.pojo.WxOrderConfirmData;

public interface CreateConsultationOrderView {
    void aliPayOrderSuccess(String result);

    void WXPayOrderSuccess(WxOrderConfirmData result);

    void aliPayOrderFail(String message);

    void WXPayOrderFail(String message);

    void onOrderPaySuccess(ConsultOrderDetail data);

    void onFindOrderFailed(String message);

    void showProgress();

    void hideProgress();
}
