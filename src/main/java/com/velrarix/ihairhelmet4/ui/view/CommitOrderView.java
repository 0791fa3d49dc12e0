/*
 * Callbacks for an order checkout screen. They cover invoices, saved addresses, the order total
 * breakdown, and payment through either the WX route (WxResponse) or the AliPay route
 * (AliPayRequestInfo with a String payload).
 */
package com.velrarix.ihairhelmet4.ui.view;

import com.velrarix.ihairhelmet4.model.model.AddressInfo;
import com.velrarix.ihairhelmet4.model.pojo.AliPayRequestInfo;
import com.velrarix.ihairhelmet4.model.pojo.InvoicesInfo;
import com.velrarix.ihairhelmet4.model.pojo.ProductOrderBean;
import com.velrarix.ihairhelmet4.model.pojo.ProductParseBean;
import com.velrarix.ihairhelmet4.model.pojo.WxResponse;

import java.util.List;

public interface CommitOrderView {
    void getInvoicesSuccess(InvoicesInfo invoicesInfo);

    void getInvoicesFail(String message);

    void getPayInfoFail(String message);

    void getAddressDataSuccess(List<AddressInfo> addressInfos);

    void getAddressDataFail(String message);

    void commitWXPayProductSuccess(WxResponse wxResponse);

    void commitWXPayProductFail(String message);

    void commitAliPayProductSuccess(AliPayRequestInfo<String> aliPayRequestInfo);

    void commitAliPayProductFail(String message);

    /**
     * Lets the presenter toggle a blocking indicator around checkout requests.
     */
    void showProgress();

    void hideProgress();

    /**
     * Both the paid and the unpaid outcome carry the ProductOrderBean, so the screen can act on
     * the same order either way.
     */
    void paySuccess(ProductOrderBean productOrder);

    void payFail(ProductOrderBean productOrder);

    void getOrderTotalParseSuccess(ProductParseBean productParseBean);

    void getOrderTotalParseFail(String message);
}
