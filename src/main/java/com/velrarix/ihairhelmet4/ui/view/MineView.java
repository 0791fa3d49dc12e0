/*
 * Declares callbacks for a screen that combines an OrderSalesCount, an InvoicesInfo and a
 * Communityinfo result, plus progress hooks.
 */
package com.velrarix.ihairhelmet4.ui.view;

import com.velrarix.ihairhelmet4.model.pojo.Communityinfo;
import com.velrarix.ihairhelmet4.model.pojo.InvoicesInfo;
import com.velrarix.ihairhelmet4.model.pojo.OrderSalesCount;

public interface MineView {


    /**
     * The order count has only a success callback, while the invoice and community results each
     * pair success with a message failure.
     */
    void getOrderCountSuccess(OrderSalesCount orderSalesCount);

    void showProgress();

    void hideProgress();

    void getInvoicesSuccess(InvoicesInfo invoicesInfo);

    void getInvoicesFail(String message);

    void upCommunityInfoSuccess(Communityinfo communityinfo);

    void upCommunityInfoFail(String message);
}
