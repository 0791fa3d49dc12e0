/*
 * Changes the account's phone number in two steps: request a verification code for the typed
 * number, then submit the number with the code. getCaptcha validates the number and calls the
 * presenter; getCaptchaSuccess starts a two-minute countdown on the code button, and
 * getCaptchaFail re-enables the button. ChangePhoneSuccess saves the new number in memory and in
 * preferences, then returns it to the caller.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.app.AppConst;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.presenter.ChangePhonePresenter;
import com.velrarix.ihairhelmet4.ui.view.ChangePhoneView;
import com.velrarix.ihairhelmet4.util.DebouncedClickPredictor;
import com.velrarix.ihairhelmet4.util.PrefUtils;
import com.velrarix.ihairhelmet4.util.T;
import com.velrarix.ihairhelmet4.util.ValidateUtils;

public class ChangePhoneActivity extends BaseActivity<ChangePhoneView, ChangePhonePresenter>
        implements ChangePhoneView {
    @BindView(R.id.et_change_phone)
    EditText etChangePhone;
    @BindView(R.id.et_change_ver)
    EditText etChangeVer;
    @BindView(R.id.btn_get_captcha)
    Button btnGetCaptcha;
    @BindView(R.id.fl_ver_login)
    LinearLayout flVerLogin;
    @BindView(R.id.btn_change_phone)
    Button btnChangePhone;

    private CountDownTimer countDownTimer;
    /**
     * Time of the last successful code request in milliseconds, or 0 when no countdown is running;
     * it decides whether a new countdown starts.
     */
    private long time = 0;

    @Override
    protected ChangePhonePresenter createPresenter() {
        return new ChangePhonePresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected String setToolBarTitle() {
        return "";
    }

    @OnClick({R.id.btn_get_captcha, R.id.btn_change_phone})
    public void onViewClicked(View view) {
        if (!DebouncedClickPredictor.shouldDoClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_get_captcha:
                getCaptcha();
                break;
            case R.id.btn_change_phone:
                changePhone();
                break;
        }
    }

    private void changePhone() {
        // 手机号和验证码都不能为空
        String phone = etChangePhone.getText().toString().trim();
        String code = etChangeVer.getText().toString();
        // Only the phone is trimmed, so a code made of spaces counts as filled in; the format of
        // neither value is checked here.
        if (phone.isEmpty() || code.isEmpty()) {
            Toast.makeText(this, R.string.input_can_not_be_blank, Toast.LENGTH_SHORT).show();
        } else {
            mPresenter.changePhone(phone, code);
        }
    }

    public void getCaptcha() {

        // 防止狂点导致多次请求
        btnGetCaptcha.setClickable(false);

        // 1.判断手机号合法性
        String phone = etChangePhone.getText().toString().trim();
        Log.e(TAG, "getCaptcha: " + phone);
        // On an invalid number the error is shown on the field and the button is re-enabled; on a
        // valid one the button stays disabled until the presenter calls back.
        if (!ValidateUtils.validateMobile(phone)) {
            etChangePhone.setError(getString(R.string.wrong_phone));
            etChangePhone.requestFocus();
            btnGetCaptcha.setClickable(true);
            return;
        }
        mPresenter.getCaptcha(phone);
    }

    @Override
    public void getCaptchaSuccess() {
        btnGetCaptcha.setClickable(false);
        // A new timer starts only if more than 120000 ms have passed since the last success; on
        // the first success time is 0, so the timer starts. A success within two minutes only
        // moves time forward.
        if (System.currentTimeMillis() - time > 2 * 60 * 1000) {
            countDownTimer = new CountDownTimer(2 * 60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Shows the remaining whole seconds; for example, 119500 ms left shows 119.
                    btnGetCaptcha.setText(String.format("%s%d%s", getString(R.string.rest),
                            millisUntilFinished / 1000, getString(R.string.second)));
                }

                @Override
                public void onFinish() {
                    btnGetCaptcha.setText(R.string.again_validate);
                    // Reset so that the next success starts a new countdown.
                    time = 0;
                    btnGetCaptcha.setClickable(true);
                }
            };
            countDownTimer.start();
        }
        time = System.currentTimeMillis();
    }

    @Override
    public void getCaptchaFail(String info) {
        btnGetCaptcha.setClickable(true);
        Toast.makeText(this, info, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void ChangePhoneSuccess(String newPhone) {
        // Both the in-memory copy and the stored preference under "user_phone" are updated before
        // the result is returned.
        AppConst.USER_PHONE = newPhone;
        PrefUtils.putString(this, "user_phone", newPhone);
        T.showLong(this, "修改成功");
        // 将数据intent到前一活动
        Intent intent = new Intent();
        // The caller reads the new number under the key "phone".
        intent.putExtra("phone", newPhone);
        setResult(RESULT_OK, intent);
        finish();

    }

    @Override
    public void ChangePhoneFail(String info) {
        Toast.makeText(this, info, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        // Cancelled so that no tick or finish callback writes to the button after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
