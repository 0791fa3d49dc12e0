/*
 * Declares callbacks for a registration step: captcha and registration result pairs with messages
 * on failure, delivery of a Bitmap, and a request failure.
 */
package com.velrarix.ihairhelmet4.ui.view;

import android.graphics.Bitmap;

public interface RegisterFragmentSecondView {

    void getCaptchaSuccess();

    void getCaptchaFail(String message);

    void registerSuccess();

    void registerFail(String message);

    /**
     * Receives an android.graphics.Bitmap. The requestFail callback below takes no message, unlike
     * the other failures here.
     */
    void getBitmap(Bitmap bitmap);

    void requestFail();
}
