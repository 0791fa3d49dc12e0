/*
 * Screen that lets the user scan a helmet QR code or skip into a fixed trial mode. The scan button
 * passes through a camera-permission aspect before starting CaptureActivity for a result;
 * onActivityResult sorts the returned text by prefix, shows a ScanDialog per kind, and on confirm
 * passes the code to ScanPresenter for authentication. The presenter answers through the ScanView
 * callbacks, and toActivity maps a numeric result to the next screen and finishes this one. Intent
 * extras set isFromLogin and iscanback, which change what skip, back and failure handling do.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.common_tools.utils.ResourcesUtils;
import com.google.zxing.activity.CaptureActivity;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.app.App;
import com.velrarix.ihairhelmet4.app.AppConst;
import com.velrarix.ihairhelmet4.manager.DialogController;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.base.BaseDialog;
import com.velrarix.ihairhelmet4.ui.presenter.ScanPresenter;
import com.velrarix.ihairhelmet4.ui.view.ScanView;
import com.velrarix.ihairhelmet4.ui.view.dialog.NormalDoubleDialog;
import com.velrarix.ihairhelmet4.ui.view.dialog.ScanDialog;
import com.velrarix.ihairhelmet4.ui.view.dialog.TipDialog;
import com.velrarix.ihairhelmet4.ui.view.dialog.TwoButtonDialog;
import com.velrarix.ihairhelmet4.util.HelmetUtils;
import com.velrarix.ihairhelmet4.util.PrefUtils;
import com.velrarix.ihairhelmet4.util.T;
import com.fenrilio.fast_permission_runtime.annotation.NeedPermission;
import com.fenrilio.fast_permission_runtime.aspect.PermissionMethodAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ScanActivity extends BaseActivity<ScanView, ScanPresenter>implements ScanView {

    private static final int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 5;
    private static final String TAG = "ScanActivity";
    /**
     * Static description of the toCaptureActivity execution, built once in the static initializer
     * and reused for every join point created on a scan click.
     */
    private static JoinPoint.StaticPart captureJoinPoint;
    private TipDialog tipDialog;
    private TwoButtonDialog twoButtonDialog;
    protected Context mContext;
    /**
     * Read from the "iscanback" extra in init; when true, skip and the back icon just finish this
     * screen instead of offering trial mode.
     */
    public boolean iscanback;
    /**
     * Intent extra key; when its boolean is true the skip button is hidden and invalid codes or
     * failed authentication offer a way back to login.
     */
    public static String LoginKey = "login";
    @BindView(R.id.scan_QR)
    Button scanQR;
    @BindView(R.id.skip)
    Button skip;
    /**
     * Request code matched in onActivityResult to recognise the scanner's reply.
     */
    private static final int REQ_CODE = 1028;

    static {
        initJoinPoints();
    }

    // Join point describing the execution of toCaptureActivity for the permission aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("ScanActivity.java", ScanActivity.class);
        captureJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "toCaptureActivity", "com.velrarix.ihairhelmet4.ui.activity.ScanActivity", "",
                        "", "", "void"), 119);
    }

    @Override
    protected ScanPresenter createPresenter() {
        // mContext is assigned only in this method; the toast Runnables below read it.
        mContext = this;
        return new ScanPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_scan;
    }

    @Override
    protected String setToolBarTitle() {
        return getString(R.string.search_helmet);
    }

    private boolean isFromLogin;

    @Override
    public void initView() {
        super.initView();
        // The extra defaults to false; INVISIBLE rather than GONE hides skip while keeping its
        // space in the layout.
        isFromLogin = getIntent().getBooleanExtra(LoginKey, false);
        if (isFromLogin) {
            skip.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick({R.id.scan_QR, R.id.skip})
    public void onViewClicked(View view) {
        // Switching on the view id lets one handler serve both buttons bound in
        // ScanActivity_ViewBinding.
        switch (view.getId()) {
            case R.id.scan_QR:
                toCaptureActivity();
                break;
            case R.id.skip:
                // When not opened for returning, skip asks for confirmation; on confirm it stores
                // the trial-mode label, moves to ScanBleActivity and finishes.
                if (iscanback != true) {
                    twoButtonDialog = new TwoButtonDialog(this,
                            getString(R.string.tips),
                            getString(R.string.scan_tip_1),
                            getString(R.string.close),
                            getString(R.string.confirm));

                    twoButtonDialog.show();
                    twoButtonDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                        @Override
                        public void onItemCheck(int id) {
                            switch (id) {
                                case R.id.btn_close:
                                    twoButtonDialog.dismiss();
                                    break;
                                case R.id.btn_confirm:
                                    twoButtonDialog.dismiss();
                                    // The same label goes into the in-memory constant and the
                                    // persisted preference user_hair_loss_degree, so it is
                                    // available both now and after the app restarts.
                                    AppConst.USER_HAIR_LOSS_DEGREE = "体验模式";
                                    PrefUtils.putString(App.getmContext(),
                                            "user_hair_loss_degree", "体验模式");
                                    startActivity(new Intent(ScanActivity.this, ScanBleActivity.class));
                                    finish();
                                    break;
                            }
                        }
                    });
                } else if (iscanback == true) {
                    // Opened with iscanback, skip simply closes this screen and returns to the
                    // caller.
                    finish();
                }

                break;
        }
    }

    /**
     * The annotation names the camera permission for the permission aspect; instead of starting
     * the scanner directly, the body wraps toCaptureActivityBody in a CaptureActivityClosure and
     * passes it to requestPermissionAround.
     */
    @NeedPermission(value = Manifest.permission.CAMERA,
            permissionDenied = Manifest.permission.CAMERA,
            permissionCanceled = Manifest.permission.CAMERA)
    private void toCaptureActivity() {
        // The join point pairs the static description with this activity as both this and target.
        JoinPoint point = Factory.makeJP(captureJoinPoint, this, this);
        PermissionMethodAspect aspect = PermissionMethodAspect.aspectOf();
        // Order matters: CaptureActivityClosure.run casts state[0] to ScanActivity and state[1] to
        // JoinPoint.
        Object[] args = {this, point};
        aspect.requestPermissionAround(new CaptureActivityClosure(args).linkClosureAndJoinPoint(69648));
    }

    /**
     * Static so the closure can call it with the activity passed in; it starts the scanner for a
     * result under REQ_CODE, which onActivityResult checks.
     */
    static final void toCaptureActivityBody(ScanActivity activity, JoinPoint point) {
        activity.startActivityForResult(new Intent(activity, CaptureActivity.class), REQ_CODE);
    }

    @Override
    public void init() {
        // Reads iscanback, defaulting to false when the extra is absent.
        iscanback = getIntent().getBooleanExtra("iscanback", false);
    }

    @Override
    protected void onDestroy() {
        // Both dialogs are dismissed before destruction; either may be null if that path never
        // ran.
        if (twoButtonDialog != null) {
            twoButtonDialog.dismiss();
        }
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
        super.onDestroy();
    }

    private long mPressedTime = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Replies without data or for another request code are ignored; only scanner replies with
        // data are examined.
        if (requestCode == REQ_CODE && data != null) {
            // The result is trimmed once here, so leading or trailing spaces do not break the
            // prefix tests below.
            String QRcode = data.getStringExtra("qrcode_result").trim();
            Log.e(TAG, "onActivityResult: " + QRcode);
            // Prefixes are tested in order and the first match wins; each sends a ScanDialog type
            // string and a number on through showDialog. For example "H3..." gives type "4" and
            // number 3, while "H1..." and "H9..." share type "3" but carry 1 and 4.
            if (QRcode.startsWith("H0") || QRcode.startsWith("HA")) {
                showDialog("5", QRcode, 0);
            } else if (QRcode.startsWith("H3")) {
                showDialog("4", QRcode, 3);
            } else if (QRcode.startsWith("H1")) {
                showDialog("3", QRcode, 1);
            } else if (QRcode.startsWith("H9")) {
                showDialog("3", QRcode, 4);
            } else if (QRcode.startsWith("H2")) {
                QRcode.trim();
                showDialog("2", QRcode, 2);
            } else if (QRcode.startsWith("HC")) {
                showDialog("4", QRcode, 5);
            } else {
                // Codes matching no prefix are checked in turn: a single-mode code gets an
                // explanatory tip, a packaging code gets a project hint, and anything else counts
                // as invalid.
                if (HelmetUtils.isSingleType(QRcode)) {
                    TipDialog singleModeTip = new TipDialog(this,
                            getString(R.string.single_mode_tip),
                            getString(R.string.know));
                    singleModeTip.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                        @Override
                        public void onItemCheck(int id) {
                            singleModeTip.dismiss();
                        }
                    });
                    singleModeTip.show();
                } else if (HelmetUtils.isPackagingCode(QRcode)) {
                    DialogController.INSTANCE
                            .showHintDialog(this,
                                    R.string.qr_code_project_hint,
                                    ResourcesUtils.getString(R.string.confirm),
                                    null);
                } else {
                    // During login an invalid code offers to leave for the login screen; otherwise
                    // a plain tip is shown and kept in tipDialog so onDestroy can dismiss it.
                    if (isFromLogin) {
                        showToLoginDialog(getString(R.string.qr_code_invalid_hint_title));
                    } else {
                        tipDialog = new TipDialog(this, getString(R.string.qr_code_tip),
                                getString(R.string.confirm));
                        tipDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                            @Override
                            public void onItemCheck(int id) {
                                tipDialog.dismiss();
                            }
                        });
                        tipDialog.show();
                    }
                }


            }
        }
    }

    /**
     * Shows a confirmation dialog of the given type for a scanned code; the code reaches the
     * presenter only if the user confirms.
     */
    private void showDialog(String s, String QRcode, int i) {
        ScanDialog scanDialog = new ScanDialog(this, s);
        scanDialog.show();
        scanDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
            @Override
            public void onItemCheck(int id) {
                // Close only dismisses; confirm starts authentication of the code and then
                // dismisses.
                switch (id) {
                    case R.id.dialog_scan_close:
                        scanDialog.dismiss();
                        break;
                    case R.id.dialog_scan_confirm:
                        Anthentication(QRcode, i);
                        scanDialog.dismiss();
                        break;
                }
            }
        });
    }

    private void Anthentication(String QRcode, int i) {
        mPresenter.Anthentication(QRcode);
    }

    @Override
    public void AnthenticationFail(String msg) {
        // During login a failure offers the exit-or-rescan dialog; otherwise the message shows as
        // a short toast.
        if (isFromLogin) {
            showToLoginDialog(msg);
        } else {
            T.showShort(this, msg);
        }
    }

    @Override
    public void toActivity(int i, boolean isFirstQuestion) {
        // Maps a result code to the next screen and finishes this one: 1 is ScanBleActivity, 2
        // FirstQuestionActivity, 3 FollowUpActivity, 5 ScanSuccessActivity with isFirstQuestion, 7
        // LoginActivity; any other value does nothing.
        switch (i) {
            case 2:
                startActivity(new Intent(this, FirstQuestionActivity.class));
                finish();
                break;
            case 1:
                startActivity(new Intent(this, ScanBleActivity.class));
                finish();
                break;
            case 3:
                startActivity(new Intent(this, FollowUpActivity.class));
                finish();
                break;
            case 5:
                Intent intent = new Intent(this, ScanSuccessActivity.class);
                intent.putExtra("isFirstQuestion", isFirstQuestion);
                startActivity(intent);
                finish();
                break;
            case 7:
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void requestionFail(String msg) {
        // runOnUiThread lets this be called from any thread while the toast itself is shown on the
        // UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                T.showLong(mContext, msg);
            }
        });
    }

    @Override
    public void AnthenticationSuccess() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                T.showLong(mContext, getString(R.string.bind_success));
            }
        });
    }

    @Override
    public void onBackIconClicked() {
        // Checked in order: iscanback closes, login mode clears the cache and returns to
        // LoginActivity, and otherwise the same trial-mode confirmation as skip is shown with a
        // different message.
        if (iscanback) {
            finish();
        } else if (isFromLogin) {
            App.clearCache();
            toActivity(7, false);
        } else {
            twoButtonDialog = new TwoButtonDialog(this,
                    getString(R.string.tips),
                    getString(R.string.scan_tip_3),
                    getString(R.string.close),
                    getString(R.string.confirm));
            twoButtonDialog.show();
            twoButtonDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {

                @Override
                public void onItemCheck(int id) {
                    switch (id) {
                        case R.id.btn_close:
                            twoButtonDialog.dismiss();
                            break;
                        case R.id.btn_confirm:
                            twoButtonDialog.dismiss();
                            AppConst.USER_HAIR_LOSS_DEGREE = "体验模式";
                            PrefUtils.putString(App.getmContext(), "user_hair_loss_degree", "体验模式");
                            startActivity(new Intent(ScanActivity.this, ScanBleActivity.class));
                            finish();
                            break;
                    }
                }
            });
        }
    }

    private void showToLoginDialog(String title) {
        NormalDoubleDialog dialog = new NormalDoubleDialog(ScanActivity.this,
                title, getString(R.string.qr_code_invalid_hint_content),
                getString(R.string.confirm_exit), getString(R.string.continue_scan));
        // Confirm clears the cache and exits to login; close only dismisses so the user can scan
        // again.
        dialog.setOnConfirmCheckListener((BaseDialog.OnClickListener<NormalDoubleDialog>) (confirmDialog, which) -> {
            confirmDialog.dismiss();
            App.clearCache();
            toActivity(7, false);
        }).setOnCloseCheckListener((BaseDialog.OnClickListener<NormalDoubleDialog>) (closeDialog, which) -> closeDialog.dismiss()).show();
    }
}
