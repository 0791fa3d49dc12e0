/*
 * Declares upload callbacks: progress shown with a clickType string, a first success that carries
 * an UploadBack, and a failure that passes back the clickType and the Button.
 */
package com.velrarix.ihairhelmet4.ui.view;

import android.widget.Button;

import com.velrarix.ihairhelmet4.model.pojo.UploadBack;

public interface TakePhotoView {

    /**
     * Unlike the plain progress hooks in other views, this one takes the clickType string, which
     * upDataFail also receives.
     */
    void showProgress(String clickType);

    void hideProgress();

    void upDataFirstSuccess(UploadBack uploadBack);

    void upDataFail(String clickType, Button upButton);

}
