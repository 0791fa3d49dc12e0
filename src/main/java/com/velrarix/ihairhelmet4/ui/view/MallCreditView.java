/*
 * Declares callbacks that deliver a PointRecord either as a first result or as a further (more)
 * result, with one shared failure callback carrying a message.
 */
package com.velrarix.ihairhelmet4.ui.view;

import com.velrarix.ihairhelmet4.model.pojo.PointRecord;

public interface MallCreditView {
    void getMallCreditSuccess(PointRecord result);

    void getMallCreditMoreSuccess(PointRecord result);

    void getMallCreditFail(String message);
}
