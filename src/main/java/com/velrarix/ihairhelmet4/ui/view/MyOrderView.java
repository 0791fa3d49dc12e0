/*
 * Declares callbacks for an order list screen that covers fetching (initial, refresh and more),
 * paying, confirming receipt, deleting, removing and retrying payment through two channels. Fetch
 * callbacks hand over ProductOrderBean lists, and pay results hand back the single
 * ProductOrderBean. The retry callbacks carry an int position together with either a String
 * payload or a WxResponse.
 */
package com.velrarix.ihairhelmet4.ui.view;

import com.velrarix.ihairhelmet4.model.pojo.ProductOrderBean;
import com.velrarix.ihairhelmet4.model.pojo.WxResponse;

import java.util.List;

public interface MyOrderView {

    void showProgress();

    void hideProgress();

    void getOrderInfoSuccess(List<ProductOrderBean> data);

    void getOrderInfoFail(String message);

    /**
     * getPayInfoFail takes a message, whereas payFail takes the order itself.
     */
    void getPayInfoFail(String message);

    void paySuccess(ProductOrderBean productOrderBean);

    void payFail(ProductOrderBean productOrderBean);

    /**
     * The initial, more and refresh list callbacks share one signature, so only the method that is
     * called tells the three results apart.
     */
    void getMoreOrderInfoSuccess(List<ProductOrderBean> data);

    void getRefreshOrderInfoSuccess(List<ProductOrderBean> data);

    void confirmGoodsSuccess(ProductOrderBean productOrderBean);

    void confirmGoodsFail(String message);

    void delOrderSuccess();

    void delOrderFail(String message);

    /**
     * The int position is passed with both the success and the failure, so either outcome can be
     * matched to a list entry.
     */
    void aliPayAgainOrderSuccess(String data, int position);

    void aliPayAgainOrderFail(String message, int position);

    void WXPayAgainOrderSuccess(WxResponse payReq, int position);

    void WXPayAgainOrderFail(String message, int position);

    void removeOrderSuccess();

    void removeOrderFail(String message);
}
