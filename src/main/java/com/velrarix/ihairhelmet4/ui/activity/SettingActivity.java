/*
 * Runs the settings screen, which has no presenter and only routes taps. The taps open the
 * password, about, agreement and privacy-policy screens, start an upgrade check, or begin logout.
 * Logout shows a confirm dialog; confirming clears the app cache, starts the app's launch intent
 * again, and then calls App.exit. The dialog is kept in a field so that onDestroy can dismiss it.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.app.App;
import com.velrarix.ihairhelmet4.network.Urls;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.base.BaseDialog;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.dialog.LogOutDialog;
import com.tencent.bugly.beta.Beta;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.setting_change_password)
    RelativeLayout settingChangePassword;
    @BindView(R.id.setting_about)
    RelativeLayout settingAbout;
    @BindView(R.id.setting_back)
    Button settingBack;
    private LogOutDialog logOutDialog;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, and nothing in this screen calls one.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected String setToolBarTitle() {
        return getString(R.string.setting);
    }

    /**
     * Three of these six ids have no bound field and are wired for clicks only.
     */
    @OnClick({R.id.tv_policy, R.id.tv_agreement, R.id.updata_about, R.id.setting_change_password, R.id.setting_about,
            R.id.setting_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_change_password:
                startActivity(new Intent(SettingActivity.this, ForgetPasswordActivity.class));
                break;
            case R.id.setting_about:
                startActivity(new Intent(SettingActivity.this, AboutActivity.class));
                break;
            case R.id.setting_back:
                // Each tap on the logout button builds a new dialog and replaces the one held in
                // the field, so only the most recent dialog is dismissed in onDestroy.
                logOutDialog = new LogOutDialog(this, "退出登陆", getString(R.string.logout_toast), "取消", "退出");
                logOutDialog.show();
                logOutDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                    @Override
                    public void onItemCheck(int id) {
                        switch (id) {
                            case R.id.btn_close:
                                // Cancelling only hides the dialog; it stays attached until
                                // onDestroy dismisses it.
                                logOutDialog.hide();
                                break;
                            case R.id.btn_confirm:
                                // 清除缓存
                                App.clearCache();
                                // 重启APP
                                Intent intent = getApplicationContext()
                                        .getPackageManager()
                                        .getLaunchIntentForPackage(getApplicationContext().getPackageName());
                                // FLAG_ACTIVITY_CLEAR_TOP removes activities above the launch
                                // activity if it is already in the task, so the restart begins at
                                // the app's entry screen.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                // Exit is called after the restart intent is sent, so the new
                                // launch is already requested when the running screens close.
                                App.exit();
                                break;
                            default:
                        }
                    }
                });
                break;
            case R.id.updata_about:
                Log.e(TAG, "onViewClicked: 检查更新");
                // Starts Bugly's Beta upgrade check when the user asks for it.
                Beta.checkUpgrade(true, false);
                break;
            case R.id.tv_agreement:
                // 用户协议
                startActivity(new Intent(SettingActivity.this, ProtocolActivity.class));
                break;
            case R.id.tv_policy:
                // 隐私政策
                CommonWebviewActivity.start(this, Urls.queryPrivatePolicy, getString(R.string.privacy_policy));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps a showing dialog from leaking the activity's
        // window.
        if (logOutDialog != null) {
            logOutDialog.dismiss();
        }
        super.onDestroy();
    }
}
