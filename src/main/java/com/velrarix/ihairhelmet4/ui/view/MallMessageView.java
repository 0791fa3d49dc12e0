/*
 * Declares callbacks that deliver MallMessageBean lists either as the initial result or as a
 * further page. Both share a single failure callback with a message.
 */
package com.velrarix.ihairhelmet4.ui.view;

import com.velrarix.ihairhelmet4.model.pojo.MallMessageBean;

import java.util.List;

public interface MallMessageView {
    void getMallMessageSuccess(List<MallMessageBean> data);

    void getMoreMallMessageSuccess(List<MallMessageBean> data);

    void getMallMessageFail(String message);
}
