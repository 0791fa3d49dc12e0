/*
 * Declares an upload result pair. The failure passes back the clickType string and the Button
 * involved, and the first success passes an UploadBack.
 */
package com.velrarix.ihairhelmet4.ui.view;

import android.widget.Button;

import com.velrarix.ihairhelmet4.model.pojo.UploadBack;

public interface RemindView {
    void upDataFail(String clickType, Button upButton);

    void upDataFirstSuccess(UploadBack uploadBack);
}
