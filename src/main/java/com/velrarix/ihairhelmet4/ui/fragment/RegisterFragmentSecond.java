/*
 * Runs the second registration screen: it checks the phone number, SMS code, passwords and
 * agreement box, copies them into public fields of the hosting RegisterActivity, and asks
 * RegisterPresenter to register or to send an SMS code. Requests go out through mPresenter, and
 * results come back through the RegisterFragmentSecondView callbacks below, which update the
 * views, show a message or finish the activity. A picture captcha is fetched when data loads and
 * again on each tap on it, and its five-character text must be entered before an SMS code is
 * requested. After a send, a 120-second CountDownTimer keeps the SMS button locked; onDestroy
 * cancels it.
 */
package com.velrarix.ihairhelmet4.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.network.Urls;
import com.velrarix.ihairhelmet4.ui.activity.CommonWebviewActivity;
import com.velrarix.ihairhelmet4.ui.activity.ProtocolActivity;
import com.velrarix.ihairhelmet4.ui.activity.RegisterActivity;
import com.velrarix.ihairhelmet4.ui.base.BaseFragment;
import com.velrarix.ihairhelmet4.ui.presenter.RegisterPresenter;
import com.velrarix.ihairhelmet4.ui.view.RegisterFragmentSecondView;
import com.velrarix.ihairhelmet4.util.DebouncedClickPredictor;
import com.velrarix.ihairhelmet4.util.T;
import com.velrarix.ihairhelmet4.util.ValidateUtils;

public class RegisterFragmentSecond extends BaseFragment<RegisterFragmentSecondView, RegisterPresenter>
        implements RegisterFragmentSecondView {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_getCaptcha)
    Button btnGetCaptcha;
    @BindView(R.id.et_captcha)
    EditText etCaptcha;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password2)
    EditText etPassword2;
    @BindView(R.id.cb_is_agree)
    CheckBox cbIsAgree;
    @BindView(R.id.tv_agree_protocol)
    TextView tvAgreeProtocol;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.register_icon)
    TextView registerIcon;
    @BindView(R.id.btn_password_is_show)
    ImageButton btnPasswordIsShow;
    @BindView(R.id.code_pic)
    ImageView codePic;
    @BindView(R.id.et_pic_captcha)
    EditText etPicCaptcha;

    /**
     * Host activity, set in init. register and getCaptcha write form values into its public
     * fields, and register also reads realname, age and gendercode from it, so init must run
     * before any click is handled.
     */
    private RegisterActivity registerActivity;

    /**
     * Wall-clock time in ms of the last successful SMS send. It is 0 before any send and again
     * after the countdown finishes, which lets the next success start a fresh timer.
     */
    private long time;
    private CountDownTimer countDownTimer;
    /**
     * True while both password fields show plain text; starts false, meaning masked.
     */
    private boolean isShow = false;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_register2;
    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    public void init() {
        // The cast throws ClassCastException if any other activity hosts this fragment.
        registerActivity = (RegisterActivity) getActivity();
    }

    @Override
    public void initView(View view) {
        setGoToCommonProblemListener();
    }

    @Override
    public void initData() {
        // Loads the first picture captcha; the presenter hands the image back through getBitmap.
        mPresenter.getPicCodeCaptcha();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * One handler serves the four clickable views wired in the binding. Any click for which
     * shouldDoClick returns false is dropped.
     */
    @OnClick({R.id.btn_password_is_show, R.id.btn_getCaptcha, R.id.btn_register,R.id.code_pic})
    public void onViewClicked(View view) {
        if (DebouncedClickPredictor.shouldDoClick(view)) {
            switch (view.getId()) {
                case R.id.btn_password_is_show:
                    // Each tap flips both password fields together between masked and plain text
                    // and swaps the button image to match, so the two fields never differ.
                    if (isShow) {
                        btnPasswordIsShow.setBackground(getResources().getDrawable(R.drawable.login_btn_show));
                        //设置EditText的显示方式为隐藏文件
                        etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        etPassword2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        Log.e(TAG, "onViewClicked: 1");
                        isShow = false;
                    } else {
                        btnPasswordIsShow.setBackground(getResources().getDrawable(R.drawable.login_btn_show_no));
                        //设置EditText的显示方式为可见文件
                        etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        etPassword2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        Log.e(TAG, "onViewClicked: 2");
                        isShow = true;
                    }
                    break;
                case R.id.btn_getCaptcha:
                    getCaptcha();
                    break;
                case R.id.code_pic://获取验证码图片
                    // Asks for a new picture captcha, which replaces the shown image once
                    // getBitmap delivers it.
                    mPresenter.getPicCodeCaptcha();
                    break;
                case R.id.btn_register://立即注册
                    register();
                    break;
                default:
                    break;
            }
        }
    }

    //通过账号注册
    private void register() {
        // Values are trimmed before being stored, so leading or trailing spaces never reach the
        // checks or the request; e.g. "abc123 " and "abc123" count as matching passwords.
        registerActivity.phone = etPhone.getText().toString().trim();
        registerActivity.captcha = etCaptcha.getText().toString().trim();
        registerActivity.password = etPassword.getText().toString().trim();
        registerActivity.password2 = etPassword2.getText().toString().trim();
        registerActivity.checked = cbIsAgree.isChecked();

        //非空判断
        if (TextUtils.isEmpty(registerActivity.phone)) {
            Toast.makeText(registerActivity, "请填写手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(registerActivity.captcha)) {
            Toast.makeText(registerActivity, "短信验证码填写内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(registerActivity.password)) {
            Toast.makeText(registerActivity, "密码填写内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(registerActivity.password2)) {
            Toast.makeText(registerActivity, "密码填写内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // A bad phone number is flagged and focused on the field itself rather than shown as a
        // toast.
        if (!ValidateUtils.validateMobile(registerActivity.phone)) {
            etPhone.setError("手机号码不正确");
            etPhone.requestFocus();
            return;
        }

        //姓名不能有数字
        if (ValidateUtils.isContainNumber(registerActivity.realname)) {
            Toast.makeText(registerActivity, "姓名不能包含数字", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!ValidateUtils.validatePassword(registerActivity.password)) {
            Toast.makeText(registerActivity, getResources().getString(R.string.password_format_error), Toast.LENGTH_SHORT).show();
            return;
        }

        //验证两次密码的情况
        if (!registerActivity.password.equals(registerActivity.password2)) {
            Toast.makeText(registerActivity, "两次输入密码不相同", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!registerActivity.checked) {
            Toast.makeText(registerActivity, "请选择\"" + getString(R.string.agree) + "\"", Toast.LENGTH_SHORT).show();
            return;
        }

//        用户注册，填写密码
        mPresenter.toRegister(registerActivity.password, registerActivity.realname, registerActivity.phone,
                1, registerActivity.age, registerActivity.gendercode, 0, registerActivity.captcha);
    }

    //    获取手机短信验证码
    public void getCaptcha() {
        // The button is disabled first and re-enabled on every early return. Once a request is
        // sent, it stays locked until getCaptchaSuccess or getCaptchaFail answers.
        btnGetCaptcha.setClickable(false);

        registerActivity.phone = etPhone.getText().toString().trim();
        registerActivity.etPicCaptcha = etPicCaptcha.getText().toString().trim();

//        手机号码非空判断
        if (TextUtils.isEmpty(registerActivity.phone)) {
            Toast.makeText(registerActivity, "手机号码不能为空", Toast.LENGTH_SHORT).show();
            btnGetCaptcha.setClickable(true);
            return;
        }

//        验证手机号码准确性
        if (!ValidateUtils.validateMobile(registerActivity.phone)) {
            etPhone.setError("手机号码不正确");
            etPhone.requestFocus();
            btnGetCaptcha.setClickable(true);
            return;
        }

        // The picture code must be exactly five characters after trimming; e.g. "a1b2" or "a1b2c3"
        // is rejected without a request.
        if (registerActivity.etPicCaptcha.length() != 5) {
            etPicCaptcha.setError("图片验证码不正确");
            etPicCaptcha.requestFocus();
            btnGetCaptcha.setClickable(true);
            return;
        }

        mPresenter.getCaptcha(registerActivity.phone, registerActivity.etPicCaptcha);
    }

    @Override
    public void registerSuccess() {
        registerActivity.finish();
        T.showShort(getActivity(), "注册成功");
    }

    @Override
    public void registerFail(String message) {
        T.showShort(registerActivity, message);
    }

    @Override
    public void getCaptchaSuccess() {
        // Stays unclickable until the countdown's onFinish re-enables it.
        btnGetCaptcha.setClickable(false);

        // A new 120-second timer starts only when more than 120 s have passed since the last
        // recorded send. Because time starts at 0, the first success always starts one, while a
        // success inside the window leaves the running timer alone.
        if (System.currentTimeMillis() - time > 1000 * 120) {
            countDownTimer = new CountDownTimer(120 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The timer can outlive the fragment's attachment, so ticks after detach are
                    // ignored rather than touching views.
                    if (getActivity() == null)
                        return;
                    // Shows whole seconds left, rounded down; e.g. 119500 ms remaining displays
                    // "119 秒".
                    String str = (millisUntilFinished / 1000) + " 秒";
                    btnGetCaptcha.setText(str);
                }

                @Override
                public void onFinish() {
                    if (getActivity() == null)
                        return;
                    btnGetCaptcha.setText(R.string.again_validate);
                    // Resetting time lets the next successful send start a timer again straight
                    // away.
                    time = 0;
                    btnGetCaptcha.setClickable(true);
                }
            }.start();
        }
        // Recorded after the window check, so the next success is measured from this send.
        time = System.currentTimeMillis();
        T.showShort(registerActivity, "验证码已发送");
    }

    @Override
    public void getCaptchaFail(String message) {
        // Unlocks the button so the user can ask again after a failed send.
        btnGetCaptcha.setClickable(true);
        T.showShort(registerActivity, message);
    }

    @Override
    public void getBitmap(Bitmap bitmap) {
        Log.e(TAG, "getBitmap: " + bitmap);
        codePic.setImageBitmap(bitmap);
    }

    @Override
    public void requestFail() {
        T.showShort(getActivity(), "当前网络环境较差！");
    }

    /**
     * Turns the agreement text into two links. The agree string must hold two 《…》 pairs: a missing
     * bracket makes indexOf return -1, and setSpan rejects that range.
     */
    private void setGoToCommonProblemListener() {
        if (tvAgreeProtocol != null) {
            String string = getString(R.string.agree);
            int start = string.indexOf("《");
            // end points just past the first 》, so the first span covers both brackets and the
            // search for the second pair starts after it.
            int end = string.indexOf("》") + 1;
            SpannableString spannableString = new SpannableString(string);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    //设置字体颜色
                    ds.setColor(Color.BLACK);
                    //显示下划线
                    ds.setUnderlineText(true);
                }

                @Override
                public void onClick(View widget) {
                    startActivity(new Intent(getActivity(), ProtocolActivity.class));
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Underlines everything from the fixed offset 6 to the end of the text.
            spannableString.setSpan(new UnderlineSpan(), 6, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            ClickableSpan span2 = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    //设置字体颜色
                    ds.setColor(Color.BLACK);
                    //显示下划线
                    ds.setUnderlineText(true);
                }

                @Override
                public void onClick(View widget) {
                    CommonWebviewActivity.start(getActivity(), Urls.queryPrivatePolicy,
                            getString(R.string.privacy_policy));
                }
            };

            // second 《…》 pair links to the privacy policy
            spannableString.setSpan(span2, string.indexOf("《", end + 1), string.indexOf("》", end + 1) + 1,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // The highlight colour shows on a link while it is pressed. The LinkMovementMethod set
            // last is what lets the ClickableSpan onClick handlers receive taps.
            tvAgreeProtocol.setHighlightColor(getResources().getColor(R.color.blueapp));
            tvAgreeProtocol.setText(spannableString);
            tvAgreeProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further ticks and the finish callback after the fragment is destroyed
        // and drops the timer's hold on this fragment.
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
