/*
 * Callbacks for an after-sale list screen. They cover a first page and further pages of
 * SalesInfoList items, a load failure, progress toggles, and the results of cancelling, submitting
 * courier details and confirming goods.
 */
package com.velrarix.ihairhelmet4.ui.view;

import com.velrarix.ihairhelmet4.model.pojo.SalesInfoList;

import java.util.List;

public interface AfterSaleView {
    void getMoreAfterSaleDataSuccess(List<SalesInfoList> listBeans);

    void getAfterSaleDataSuccess(List<SalesInfoList> listBeans);

    void getAfterSaleDataFail(String message);

    void cancalAfterSaleSuccess(int state);

    void cancalAfterSaleFail();

    void showProgress();

    void hideProgress();

    void commitCourierSuccess();

    void commitCourierFail(String message);

    void confirmGoodsSuccess();

    void confirmGoodsFail(String message);
}
