/*
 * Resets the account password through a presenter. The picture captcha image is requested when
 * data loads and again when the image is tapped. An SMS captcha is requested with the phone number
 * and the picture captcha text, and the new password is checked locally before it is submitted
 * with the phone number and SMS captcha. The presenter reports back through the ForgetPasswordView
 * callbacks, which show toasts, set the captcha image and drive a two-minute resend countdown on
 * the captcha button. On success they either close the screen or restart the app, and the time and
 * countDownTimer fields carry the countdown state between callbacks.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.app.App;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.presenter.ForgetPasswordPresenter;
import com.velrarix.ihairhelmet4.ui.view.ForgetPasswordView;
import com.velrarix.ihairhelmet4.util.DebouncedClickPredictor;
import com.velrarix.ihairhelmet4.util.T;
import com.velrarix.ihairhelmet4.util.ValidateUtils;

import java.io.File;

/**
 * 修改密码界面，修改新密码
 *
 */
public class ForgetPasswordActivity extends BaseActivity<ForgetPasswordView, ForgetPasswordPresenter> implements ForgetPasswordView {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.code_pic)
    ImageView codePic;
    @BindView(R.id.et_pic_captcha)
    EditText etPicCaptcha;
    @BindView(R.id.et_captcha)
    EditText etCaptcha;
    @BindView(R.id.btn_getCaptcha)
    Button btnGetCaptcha;
    @BindView(R.id.et_password)
    EditText etNewPassword;
    @BindView(R.id.et_password2)
    EditText etSurePassword;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.btn_password_is_show)
    ImageButton btnPasswordIsShow;

    /**
     * Filled from the trimmed inputs on each submit attempt.
     */
    private String phone, captcha, newPassword, surePassword;
    /**
     * Milliseconds of the last successful SMS captcha request; 0 before any request and after a
     * countdown finishes.
     */
    private long time;
    /**
     * Taken from the starting intent, false when absent. It decides whether success just closes
     * this screen or restarts the app.
     */
    private boolean iscanback;
    /**
     * Whether both password fields currently show plain text; the eye button flips it.
     */
    private boolean isShow = false;
    private CountDownTimer countDownTimer;

    @Override
    protected ForgetPasswordPresenter createPresenter() {
        return new ForgetPasswordPresenter();
    }

    @Override
    public void init() {

        Intent intent = getIntent();
        iscanback = intent.getBooleanExtra("iscanback", false);

    }

    @Override
    public void initData() {
        // Loads the first picture captcha, whose text getCaptcha requires.
        mPresenter.getPicCodeCaptcha();
    }

    @OnClick({R.id.btn_getCaptcha, R.id.btn_sure, R.id.code_pic, R.id.btn_password_is_show})
    public void onViewClicked(View view) {
        // All four buttons pass through DebouncedClickPredictor, so a tap it rejects does nothing.
        if (DebouncedClickPredictor.shouldDoClick(view)) {
            switch (view.getId()) {
                case R.id.btn_getCaptcha:
                    getCaptcha();
                    break;
                case R.id.btn_sure:
                    changePassword();
                    break;
                case R.id.code_pic:
                    mPresenter.getPicCodeCaptcha();
                    break;
                case R.id.btn_password_is_show:
                    // Both password fields switch together so the two entries stay in the same
                    // mode, and the button background reflects the new state.
                    if (isShow) {
                        btnPasswordIsShow.setBackground(getResources().getDrawable(R.drawable.login_btn_show));
                        etNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        etSurePassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        Log.e(TAG, "onViewClicked: 1");
                        isShow = false;
                    } else {
                        btnPasswordIsShow.setBackground(getResources().getDrawable(R.drawable.login_btn_show_no));
                        etNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        etSurePassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        Log.e(TAG, "onViewClicked: 2");
                        isShow = true;
                    }
                    break;
                default:
            }
        }
    }

    //发送修改密码的请求
    private void changePassword() {
        phone = etPhone.getText().toString().trim();
        captcha = etCaptcha.getText().toString().trim();
        newPassword = etNewPassword.getText().toString().trim();
        surePassword = etSurePassword.getText().toString().trim();
        // Checks run in order and stop at the first failure: phone format, any empty field, a
        // mismatch, then password format. For example, "abc123" and "abc124" stop at the mismatch
        // toast before the format check runs.
        if (!ValidateUtils.validateMobile(phone)) {
            etPhone.setError("手机号码不正确");
            etPhone.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(captcha) || TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(surePassword)) {
            T.showShort(this, "填写内容不能为空");
            return;
        } else if (!newPassword.equals(surePassword)) {
            T.showShort(this, "两次输入密码不相同");
            return;
        } else if (!ValidateUtils.validatePassword(newPassword)) {
            Toast.makeText(this, getResources().getString(R.string.password_format_error), Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the phone, the SMS captcha and the new password reach the presenter.
        mPresenter.toChangePassword(phone, captcha, newPassword);
    }

    //获取验证码
    private void getCaptcha() {
        // The button is disabled at once so repeated taps cannot send several requests. Each local
        // validation failure re-enables it. After a request it stays disabled until
        // getCaptchaSuccess starts the countdown or getCaptchaFail re-enables it.
        btnGetCaptcha.setClickable(false);
        String phone = etPhone.getText().toString();
        String picCaptcha = etPicCaptcha.getText().toString();
        if (!ValidateUtils.validateMobile(phone)) {
            btnGetCaptcha.setClickable(true);
            etPhone.setError("手机号码不正确");
            etPhone.requestFocus();
        } else if (picCaptcha.isEmpty()) {
            btnGetCaptcha.setClickable(true);
            etPicCaptcha.setError("图片验证码不能为空");
            etPicCaptcha.requestFocus();
        } else {
            mPresenter.getCaptcha(phone, picCaptcha);
        }
    }

    @Override
    public void ChangePasswordSuccess() {

        T.showShort(this, "成功修改密码");
        // With iscanback set, the user returns to the previous screen. Otherwise the cache is
        // cleared, the package's launch intent is started with FLAG_ACTIVITY_CLEAR_TOP, and
        // App.exit is called.
        if (iscanback) {
            this.finish();
        } else {
            App.clearCache();
            Intent mStartActivity = getApplicationContext().getPackageManager().getLaunchIntentForPackage(getApplicationContext().getPackageName());
            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mStartActivity);
            App.exit();
        }
    }

    @Override
    public void ChangePasswordFail(String message) {
        T.showShort(this, "修改密码失败:" + message);
    }

    @Override
    public void getCaptchaSuccess() {
        T.showShort(this, "验证码已发送");
        btnGetCaptcha.setClickable(false);
        // A new timer starts only when more than 120000 ms have passed since the last success.
        // Because time starts at 0, the first success always starts one. A success within two
        // minutes of the previous one keeps the running timer and only refreshes time.
        if (System.currentTimeMillis() - time > 2 * 60 * 1000) {
            countDownTimer = new CountDownTimer(2 * 60 * 1000, 1000) {
                @Override
                public void onTick(long l) {
                    // l is the remaining milliseconds; at 95000 the button reads the rest string,
                    // then 95, a space and the second string.
                    btnGetCaptcha.setText(getString(R.string.rest) + l / 1000 + " " + getString(R.string.second));
                }

                @Override
                public void onFinish() {
                    // Resetting time to 0 lets the next success start a fresh countdown.
                    btnGetCaptcha.setText(R.string.again_validate);
                    time = 0;
                    btnGetCaptcha.setClickable(true);
                }
            }.start();
        }
        time = System.currentTimeMillis();
    }

    @Override
    public void getCaptchaFail(String message) {
        // Re-enables the button that getCaptcha disabled before the request.
        btnGetCaptcha.setClickable(true);
        T.showShort(this, "验证码失败:" + message);
    }

    @Override
    public void getBitmap(Bitmap bitmap) {
        Log.e(TAG, "getBitmap: " + bitmap);
        codePic.setImageBitmap(bitmap);
    }

    @Override
    public void requestFail() {
        T.showShort(this, "当前网络环境较差！");
    }

    @Override
    protected String setToolBarTitle() {
        return "";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void onDestroy() {
        // Cancelling stops onTick and onFinish from touching the button after the activity is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    /**
     * Deletes each entry directly inside directory without recursing. It does nothing when
     * directory is null, missing or not a directory.
     */
    private static void deleteFilesByDirectory(File directory) {
        if (directory != null && directory.exists() && directory.isDirectory()) {
            for (File item : directory.listFiles()) {
                item.delete();
            }
        }
    }
}
