/*
 * Runs the app's splash flow: a one-time agreement dialog, then a runtime-permission check, an
 * install-packages permission check, an optional splash image with a skip countdown, and finally
 * navigation. Control goes initView → showPolicyDialog or onAgreeProtocol → permission dispatcher
 * → call → checkInstallPermission → showSplash → gotoLoginOrMainActivity. When a phone number is
 * saved, the LoginPresenter logs in and answers through loginSuccessSavaInfo, loginFail or
 * toActivity, which pick the next screen. The three permission dialogs share one mBeforeDialog
 * slot, and onDestroy cancels the timer, the delayed runnable and the offline dialog so nothing
 * navigates after the activity is gone.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.common_tools.dialog.NormalCenterDialog;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.app.App;
import com.velrarix.ihairhelmet4.app.AppConst;
import com.velrarix.ihairhelmet4.cache.AppCache;
import com.velrarix.ihairhelmet4.cache.UserCache;
import com.velrarix.ihairhelmet4.model.pojo.AlertErrorBean;
import com.velrarix.ihairhelmet4.model.pojo.User;
import com.velrarix.ihairhelmet4.network.Urls;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.base.BaseDialog;
import com.velrarix.ihairhelmet4.ui.presenter.LoginPresenter;
import com.velrarix.ihairhelmet4.ui.view.LoginView;
import com.velrarix.ihairhelmet4.ui.view.dialog.NormalDialog;
import com.velrarix.ihairhelmet4.util.L;
import com.velrarix.ihairhelmet4.util.PrefUtils;
import com.velrarix.ihairhelmet4.util.T;
import com.fenrilio.fast_permission_runtime.bean.PermissionBeforeBean;
import com.fenrilio.fast_permission_runtime.bean.PermissionCanceledBean;
import com.fenrilio.fast_permission_runtime.bean.PermissionDeniedBean;
import com.fenrilio.fast_permission_runtime.listener.PermissionListener;
import com.fenrilio.fast_permission_runtime.util.PermissionUtils;
import com.fenrilio.fast_permission_runtime.util.SettingUtils;

import java.io.File;

import permissions.dispatcher.PermissionRequest;

/**
 * 欢迎页
 */

public class WelcomeActivity extends BaseActivity<LoginView, LoginPresenter> implements LoginView {
    @BindView(R.id.sp_bg)
    ImageView imageBg;
    @BindView(R.id.sp_jump_btn)
    Button jumpBtn;
    /**
     * Request code handed to PermissionUtils.toInstallPackageSetting when the install-packages
     * setting screen is opened.
     */
    private static int INTENT_CODE_SETTING = 2;
    /**
     * Splash image file found by getLocalSplash, or null when none is stored or the stored path no
     * longer exists.
     */
    private File mSplash;
    /**
     * Single slot shared by all three permission dialogs, so each new one can dismiss whichever is
     * still showing.
     */
    private NormalCenterDialog mBeforeDialog;
    /**
     * Set in initView and used later by the login and offline-dialog code.
     */
    private Context context;
    /**
     * Kept so onDestroy can dismiss the offline dialog and avoid leaking its window.
     */
    private NormalDialog normalDialog;
    /**
     * Kept so onDestroy can remove the no-splash delayed navigation from the button's queue.
     */
    private Runnable delayedGoto;

    /**
     * Counts down 3400 ms in 1000 ms steps, updating the skip label and navigating when it ends;
     * onViewClicked cancels it so navigation does not happen twice.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(3400, 1000) {

        @Override
        public void onTick(long l) {
            // Remaining milliseconds are truncated by integer division, so 2400 ms shows "2s".
            jumpBtn.setText("跳过(" + l / 1000 + "s)");
        }

        @Override
        public void onFinish() {
            jumpBtn.setText("跳过(0s)");
            gotoLoginOrMainActivity();
        }
    };

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void init() {
        // requestWindowFeature only takes effect before the content view is installed.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);        //去除标题
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,      //设置全屏
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Loads the saved token into the global constant, defaulting to an empty string when
        // nothing is saved.
        AppConst.RONG_CLOUD_TOKEN = PrefUtils.getString(this, "rong_cloud_token_key", "");
    }

    @Override
    public void initView() {
        this.context = this;
        // The persisted agreement flag decides whether to ask first or go straight to the
        // permission flow.
        if (!AppCache.INSTANCE.getAgreePolicy()) {
            showPolicyDialog();
        } else {
            onAgreeProtocol();
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Asks the presenter for alert notices; the answer comes back through showAlertNotify.
        getPresenter().queryAlertNotify();
    }

    /**
     * Builds the agreement text with two tappable links and shows a dialog that cannot be
     * dismissed with Back or an outside tap, so the user must accept or leave.
     */
    private void showPolicyDialog() {
        SpannableStringBuilder ssb = SpannableStringBuilder.valueOf("欢迎您使用i黑密，请您务必审慎阅读、充分理解《服务协议》和《隐私政策》各条款，以帮助您了解我们手机、使用、存储和共享个人信息的情况。您也可以在\"设置\"中查看相关协议。\n如您同意，请点击下方按钮以接受我们的服务。");
        int clickTextColor = ContextCompat.getColor(this, R.color.blueapp);
        ClickableSpan spanProtocol = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(clickTextColor);
            }

            @Override
            public void onClick(View widget) {
                startActivity(new Intent(WelcomeActivity.this, ProtocolActivity.class));
                overridePendingTransition(R.anim.create_zoomin, R.anim.create_zoomout);
            }
        };
        ClickableSpan spanPrivacy = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(clickTextColor);
            }

            @Override
            public void onClick(View widget) {
                CommonWebviewActivity.start(WelcomeActivity.this, Urls.queryPrivatePolicy, getString(R.string.privacy_policy));
                overridePendingTransition(R.anim.create_zoomin, R.anim.create_zoomout);
            }
        };
        // Characters 22 to 27 are the first 《…》 title; the end index 28 is exclusive.
        ssb.setSpan(spanProtocol, 22, 28, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        String content = ssb.toString();
        // Finds the second title by searching from index 29: "《" is found at 29 and "》" at 34, so
        // the span covers 29 to 35.
        ssb.setSpan(spanPrivacy, content.indexOf("《", 29), content.indexOf("》", 29) + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        NormalCenterDialog show = new NormalCenterDialog(this);
        show.setLayout(R.layout.dialog_protocol)
                .setDismissOnBackPressed(false)
                .setDismissOnTouchOutside(false)
                .setText(R.id.tv_title, getString(R.string.dialog_title_protocol))
                .setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The agreement is persisted before continuing, so later launches skip
                        // this dialog.
                        AppCache.INSTANCE.setAgreePolicy(true);
                        show.dismissDialog();
                        onAgreeProtocol();
                    }
                })
                .setOnClickListener(R.id.btn_close, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        show.dismissDialog();
                        // Declining closes the activity without starting the permission flow.
                        finish();
                    }
                })
                .show();
        // The content TextView is filled when the dialog creates its view; LinkMovementMethod is
        // required for taps to reach the ClickableSpans.
        show.setLifecycleListener(new NormalCenterDialog.LifecycleListener() {
            @Override
            public void onCreate(NormalCenterDialog dialog) {
                TextView contentView = (TextView) show.getView(R.id.tv_content);
                if (contentView != null) {
                    contentView.setText(ssb);
                    contentView.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
        });
    }

    /**
     * initSdk and initPhoneInfo run as soon as callWithCheck returns, without waiting for the
     * user's answer to any permission prompt.
     */
    private void onAgreeProtocol() {
        //android 6.0以上权限处理
        WelcomeActivityPermissionsDispatcher.callWithCheck(this);
        App.initSdk();
        App.initPhoneInfo();
    }

    @OnClick(R.id.sp_jump_btn)
    public void onViewClicked() {
        // Stops the timer first so its onFinish cannot trigger a second navigation.
        countDownTimer.cancel();
        gotoLoginOrMainActivity();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system's answer to the dispatcher so it can decide which permission callback
        // on this activity to run.
        WelcomeActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Entry point once runtime permissions are handled; moves on to the install-packages check.
     */
    void call() {
        checkInstallPermission();
    }

    /**
     * Explains why permissions are needed; proceed re-issues the system request and cancel
     * abandons it.
     */
    void show(final PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setMessage("使用此功能需要WRITE_EXTERNAL_STORAGE和RECORD_AUDIO权限，下一步将继续请求权限")
                .setPositiveButton("下一步", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.cancel();
                    }
                })
                .show();
    }

    /**
     * Offers a retry of the whole permission check, or lets the user skip straight to the splash
     * without the permissions.
     */
    void onCameraDenied() {
        if (mBeforeDialog != null)
            mBeforeDialog.dismiss();
        mBeforeDialog = new NormalCenterDialog(WelcomeActivity.this)
                .setLayout(R.layout.dialog_permission_request)
                .setDismissOnTouchOutside(false)
                .setVisibility(R.id.iv_close, View.GONE)
                .setText(R.id.tv_title, getString(R.string.permission_request_title))
                .setText(R.id.tv_content, "为了帮助您更好的使用该产品，我们需要日历、相机、位置、存储、电话等基本权限，请允许！")
                .setOnClickListener(R.id.tv_ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBeforeDialog.dismiss();
                        WelcomeActivityPermissionsDispatcher.callWithCheck(WelcomeActivity.this);
                    }
                })
                .setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mBeforeDialog != null)
                            mBeforeDialog.dismiss();
                        showSplash();
                    }
                })
                .show();
    }

    /**
     * The system will no longer prompt, so the confirm button sends the user to the app's settings
     * page and closes this activity; cancel still continues to the splash.
     */
    void onCameraNeverAskAgain() {
        if (mBeforeDialog != null)
            mBeforeDialog.dismiss();
        mBeforeDialog = new NormalCenterDialog(WelcomeActivity.this)
                .setLayout(R.layout.dialog_permission_request)
                .setDismissOnTouchOutside(false)
                .setVisibility(R.id.iv_close, View.GONE)
                .setText(R.id.tv_title, getString(R.string.permission_request_title))
                .setText(R.id.tv_content, "为了帮助您更好的使用该产品，我们需要日历、相机、位置、存储、电话等基本权限，请允许！")
                .setOnClickListener(R.id.tv_ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBeforeDialog.dismiss();
                        SettingUtils.go2Setting(WelcomeActivity.this);
                        WelcomeActivity.this.finish();
                        T.showLong(getApplicationContext(), "请在管理权限中授予应用日历、相机、位置、存储、电话权限！");
                    }
                })
                .setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mBeforeDialog != null)
                            mBeforeDialog.dismiss();
                        showSplash();
                    }
                })
                .show();

    }

    /**
     * 显示开机图
     */
    private void showSplash() {
        // With a stored image, it is shown and the countdown runs; without one, the skip button is
        // hidden and navigation happens after a fixed 2000 ms.
        mSplash = getLocalSplash();
        if (mSplash != null) {
            Log.d("SplashDemo", "SplashActivity 获取本地序列化成功" + mSplash);
            RequestOptions requestOptions = new RequestOptions()
                    .dontAnimate();
            Glide.with(this)
                    .load(mSplash)
                    .apply(requestOptions)
                    .into(imageBg);
            startClock();
        } else {
            if (jumpBtn != null) {
                jumpBtn.setVisibility(View.INVISIBLE);
                // The runnable is stored in delayedGoto so onDestroy can remove it if the activity
                // closes first.
                jumpBtn.postDelayed(delayedGoto = new Runnable() {
                    @Override
                    public void run() {
                        gotoLoginOrMainActivity();
                    }
                }, 2000);
            }
        }
    }

    /**
     * Chooses the next screen: online with a saved phone number starts an automatic login, online
     * without one opens the login screen, and offline shows a dialog leading to ScanBleActivity.
     */
    private void gotoLoginOrMainActivity() {
        if (NetworkUtils.isConnected()) {
            // Records the connectivity outcome in a global: 1 for connected, 2 for not connected.
            AppConst.IS_NET_CONNECTED = 1;
            String user_phone = PrefUtils.getString(context, "user_phone", "");
            String user_password = PrefUtils.getString(context, "user_password", "");
            Log.e(TAG, "run: " + user_phone);
            // A saved phone number means the presenter logs in with the stored credentials; its
            // result arrives through loginSuccessSavaInfo, loginFail or toActivity.
            if (user_phone != null && !user_phone.equals("")) {
                //快捷登录
                mPresenter.toLogin(user_phone, user_password);
            } else {
                startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                finish();
            }
        } else {
            AppConst.IS_NET_CONNECTED = 2;
            // runOnUiThread runs at once on the UI thread and otherwise posts, so the dialog is
            // always created on the main thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    normalDialog = new NormalDialog(context, getString(R.string.tips), getString(R.string.code_error), getString(R.string.confirm));
                    // Showing a dialog on a finishing activity would fail to attach its window, so
                    // the dialog is skipped.
                    if (WelcomeActivity.this.isFinishing()) {
                        return;
                    }
                    normalDialog.show();
                    normalDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                        @Override
                        public void onItemCheck(int position) {
                            startActivity(new Intent(WelcomeActivity.this, ScanBleActivity.class));
                            finish();
                        }
                    });
                }
            });
        }
    }

    /**
     * 获取本地开机图
     */
    private File getLocalSplash() {
        // Returns null both when no path is saved and when the saved file has been deleted, so
        // callers only need a null check.
        String path = PrefUtils.getString(this, "savePaths", "");
        if (path.equals("")) {
            return null;
        }
        File file = new File(path);
        if (!file.exists()) {
            Log.d("SplashDemo", "本地file " + file.exists());
            return null;
        }
        return file;
    }

    /**
     * 倒计时
     */
    private void startClock() {
        // The button may have been hidden by the no-image path, so it is made visible before
        // counting starts.
        jumpBtn.setVisibility(View.VISIBLE);
        countDownTimer.start();
    }

    @Override
    protected String setToolBarTitle() {
        // No toolbar title for this screen.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void onDestroy() {
        // Cleans up every pending path that could show UI or navigate after destruction: the
        // offline dialog, the countdown and the delayed runnable.
        if (normalDialog != null) {
            normalDialog.dismiss();
        }
        countDownTimer.cancel();
        if (jumpBtn != null && delayedGoto != null) {
            jumpBtn.removeCallbacks(delayedGoto);
        }
        super.onDestroy();
    }

    @Override
    public void loginSuccessSavaInfo(User data) {
        // Saves the user id and mid for later screens; a null user is only logged, and navigation
        // is left to toActivity or loginFail.
        if (data != null) {
            UserCache.INSTANCE.setUserId(data.getId());
            AppConst.MID = String.valueOf(data.getMid());
            L.e(this.getClass().getName(), "登录成功" + data.getRealName());
        } else {
            L.e(this.getClass().getName(), "后台返回数据异常！");
        }
    }

    @Override
    public void loginFail(String fail) {
        // On a failed automatic login the user is shown the reason and sent to the manual login
        // screen.
        T.showShort(context, fail);
        startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
        finish();
    }

    @Override
    public void toActivity(int code) {
        // The activity is always finished; codes other than 0, 1, 2, 3 and 6 close it without
        // opening another screen.
        finish();
        switch (code) {
            case 0:
                Intent intent = new Intent(WelcomeActivity.this, ScanActivity.class);
                // Code 0 marks the scan screen as reached from login.
                intent.putExtra(ScanActivity.LoginKey, true);
                startActivity(intent);
                break;
            case 1:
                startActivity(new Intent(WelcomeActivity.this, ScanBleActivity.class));
                break;
            case 2:
                startActivity(new Intent(WelcomeActivity.this, FirstQuestionActivity.class));
                break;
            case 3:
                startActivity(new Intent(WelcomeActivity.this, FollowUpActivity.class));
                break;
            case 6:
                startActivity(new Intent(WelcomeActivity.this, DoctorListActivity.class));
                break;
        }
    }

    @Override
    public void requestFail(String fail) {
        // Only shows the message; it does not change the navigation flow.
        T.showShort(this, fail);
    }

    @Override
    public void showAlertNotify(AlertErrorBean bean) {
    }

    /**
     * Below API 23 the permission counts as granted; otherwise the user is led to the
     * install-packages setting, and every outcome (granted, canceled, denied or declined in the
     * pre-dialog) continues to showSplash.
     */
    public void checkInstallPermission() {
        boolean granted = true;
        if (Build.VERSION.SDK_INT >= 23) {
            granted = PermissionUtils.checkPermission(this, Manifest.permission.REQUEST_INSTALL_PACKAGES);
        }
        if (granted) {
            showSplash();
        } else {
            PermissionUtils.toInstallPackageSetting(this, INTENT_CODE_SETTING, new PermissionListener() {
                @Override
                public void onPermissionBefore(final PermissionBeforeBean bean) {
                    if (mBeforeDialog != null)
                        mBeforeDialog.dismiss();
                    mBeforeDialog = new NormalCenterDialog(WelcomeActivity.this)
                            .setLayout(R.layout.dialog_permission_request)
                            .setDismissOnTouchOutside(false)
                            .setVisibility(R.id.iv_close, View.GONE)
                            .setText(R.id.tv_title, getString(R.string.permission_request_title))
                            .setText(R.id.tv_content, "为了帮助您更好的使用该产品，我们需要获取部分权限，请允许！")
                            .setOnClickListener(R.id.tv_ok, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mBeforeDialog.dismiss();
                                    // Lets the library continue to the settings screen; the result
                                    // comes back through the granted, canceled or denied
                                    // callbacks.
                                    bean.proceed(true);
                                }
                            })
                            .setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (mBeforeDialog != null) {
                                        mBeforeDialog.dismiss();
                                        // Tells the library the user declined before moving on to
                                        // the splash.
                                        bean.proceed(false);
                                    }
                                    showSplash();
                                }
                            })
                            .show();
                }

                @Override
                public void onPermissionGranted() {
                    showSplash();
                }

                @Override
                public void onPermissionCanceled(PermissionCanceledBean bean) {
                    showSplash();
                }

                @Override
                public void onPermissionDenied(PermissionDeniedBean bean) {
                    showSplash();
                }

            });
        }
    }
}
