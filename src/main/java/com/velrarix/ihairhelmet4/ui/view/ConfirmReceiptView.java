/*
 * Callbacks for a receipt confirmation screen: progress toggles, a failure message and the
 * resulting ProductOrderBean.
 */
package com.velrarix.ihairhelmet4.ui.view;

import com.velrarix.ihairhelmet4.model.pojo.ProductOrderBean;

public interface ConfirmReceiptView {
    void getPayInfoFail(String message);

    void showProgress();

    void hideProgress();

    void paySuccess(ProductOrderBean productOrder);
}
