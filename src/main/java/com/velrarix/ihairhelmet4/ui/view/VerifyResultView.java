/*
 * Declares callbacks for an after-sale result screen: progress hooks, a RefundResponse fetch pair,
 * and pairs for cancelling, confirming goods and committing courier details. Only the fetch
 * success passes data, and every failure passes a message string.
 */
package com.velrarix.ihairhelmet4.ui.view;

import com.velrarix.ihairhelmet4.model.pojo.RefundResponse;

public interface VerifyResultView {
    void showProgress();

    void hideProgress();

    void findOrderRefundsSuccess(RefundResponse data);

    void findOrderRefundsFail(String msg);

    void cancalAfterSaleSuccess();

    void cancalAfterSaleFail(String message);

    void confirmGoodsSuccess();

    void confirmGoodsFail(String message);

    void commitCourierFail(String message);

    void commitCourierSuccess();
}
