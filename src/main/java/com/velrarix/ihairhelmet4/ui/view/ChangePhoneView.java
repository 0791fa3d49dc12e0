/*
 * Reports the results of changing the phone number and of requesting a captcha; failures carry a
 * message.
 */
package com.velrarix.ihairhelmet4.ui.view;

public interface ChangePhoneView {

    void ChangePhoneSuccess(String phone);

    void ChangePhoneFail(String msg);

    void getCaptchaSuccess();

    void getCaptchaFail(String msg);
}
