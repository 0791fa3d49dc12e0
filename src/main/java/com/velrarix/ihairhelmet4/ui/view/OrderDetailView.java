/*
 * Declares the single-order counterpart of the MyOrderView callbacks: payment, receipt
 * confirmation, deletion, removal and retried payment for one ProductOrderBean.
 */
package com.velrarix.ihairhelmet4.ui.view;

import com.velrarix.ihairhelmet4.model.pojo.ProductOrderBean;
import com.velrarix.ihairhelmet4.model.pojo.WxResponse;

public interface OrderDetailView {

    void showProgress();

    void hideProgress();

    /**
     * A pay-info failure carries a message, while a pay failure returns the ProductOrderBean
     * instead.
     */
    void getPayInfoFail(String message);

    void paySuccess(ProductOrderBean productOrderBean);

    void payFail(ProductOrderBean productOrderBean);

    void confirmGoodsSuccess(ProductOrderBean productOrderBean);

    void confirmGoodsFail(String message);

    void delOrderSuccess();

    void delOrderFail(String message);

    /**
     * Unlike the list contract, the retry callbacks here take no position argument.
     */
    void aliPayAgainOrderSuccess(String data);

    void aliPayAgainOrderFail(String message);

    void WXPayAgainOrderSuccess(WxResponse payReq);

    void WXPayAgainOrderFail(String message);

    void removeOrderSuccess();

    void removeOrderFail(String message);
}
