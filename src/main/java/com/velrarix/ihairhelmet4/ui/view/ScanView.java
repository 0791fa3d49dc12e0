/*
 * Declares authentication result callbacks, a navigation callback that takes an int id and a
 * boolean flag, and a separate request failure with a message.
 */
package com.velrarix.ihairhelmet4.ui.view;

public interface ScanView {

    void AnthenticationSuccess();

    void toActivity(int id, boolean orderBack);

    void AnthenticationFail(String message);

    void requestionFail(String message);

}
