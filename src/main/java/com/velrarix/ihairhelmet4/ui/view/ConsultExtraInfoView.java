/*
 * Reports whether an upload of extra consultation details succeeded, or fails with a message.
 */
package com.velrarix.ihairhelmet4.ui.view;

public interface ConsultExtraInfoView {
    void onUploadSuccess();

    void onUploadError(String msg);
}
