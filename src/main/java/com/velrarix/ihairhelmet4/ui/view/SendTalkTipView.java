/*
 * Declares progress hooks and a send result pair whose failure carries a message.
 */
package com.velrarix.ihairhelmet4.ui.view;

public interface SendTalkTipView {
    void showProgress();

    void hideProgress();

    void sendTalkTipSuccess();

    void sendTalkTipFail(String message);
}
