/*
 * Callbacks for password recovery: captcha request and password change results with a flag string,
 * a Bitmap to display, and a bare request failure.
 */
package com.velrarix.ihairhelmet4.ui.view;

import android.graphics.Bitmap;

public interface ForgetPasswordView {
    void getCaptchaSuccess();

    void ChangePasswordSuccess();

    void getCaptchaFail(String flag);

    void ChangePasswordFail(String flag);

    void getBitmap(Bitmap bitmap);

    void requestFail();
}
