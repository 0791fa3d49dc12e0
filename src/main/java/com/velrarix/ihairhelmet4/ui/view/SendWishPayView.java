/*
 * Declares callbacks for a payment screen: progress hooks, a HeartOrderInfo fetch pair and two
 * payment paths. aliPayOrderSuccess receives a String payload and WXPayOrderSuccess receives a
 * HeartOrderWxPayData; each failure passes a message.
 */
package com.velrarix.ihairhelmet4.ui.view;

import com.velrarix.ihairhelmet4.model.pojo.HeartOrderInfo;
import com.velrarix.ihairhelmet4.model.pojo.HeartOrderWxPayData;

public interface SendWishPayView {

    void showProgress();

    void hideProgress();

    void onHeartOrderInfoSuccess(HeartOrderInfo result);

    void onHeartOrderInfoError(String message);

    void aliPayOrderSuccess(String data);

    void aliPayOrderFail(String message);

    void WXPayOrderSuccess(HeartOrderWxPayData data);

    void WXPayOrderFail(String message);
}
