/*
 * Declares callbacks for a logistics result and for payment outcomes. Pay success and pay failure
 * both hand back the ProductOrderBean, while the data-fetch and pay-info failures pass a message
 * string.
 */
package com.velrarix.ihairhelmet4.ui.view;

import com.velrarix.ihairhelmet4.model.pojo.LogistcsInfo;
import com.velrarix.ihairhelmet4.model.pojo.ProductOrderBean;

public interface LogisticsView {
    void getLogisticsDataSuccess(LogistcsInfo logistcsInfo);

    void getLogisticsDataFail(String msg);

    void paySuccess(ProductOrderBean productOrderBean);

    void getPayInfoFail(String msg);

    void payFail(ProductOrderBean productOrderBean);
}
