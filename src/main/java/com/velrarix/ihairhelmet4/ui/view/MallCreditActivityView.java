/*
 * Declares a success callback that receives a PointRecord and a failure callback that receives a
 * message string.
 */
package com.velrarix.ihairhelmet4.ui.view;

import com.velrarix.ihairhelmet4.model.pojo.PointRecord;

public interface MallCreditActivityView {
    void getMallCreditSuccess(PointRecord result);

    void getMallCreditFail(String message);
}
