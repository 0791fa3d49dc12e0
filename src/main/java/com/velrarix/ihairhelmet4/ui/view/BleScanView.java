/*
 * A single callback that delivers a failure message for a request.
 */
package com.velrarix.ihairhelmet4.ui.view;

public interface BleScanView {
    void requestFail(String message);
}
