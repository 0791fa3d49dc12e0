/*
 * Moves the user on from this screen in one of two ways. The select-doctor button opens
 * DoctorListActivity and closes this screen. The back icon acts only when the launching intent set
 * isFirstQuestion. It then asks whether to skip the first consultation for experience mode.
 * Confirming records 体验模式 as the hair loss degree, both in AppConst and in preferences, and opens
 * ScanBleActivity.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.content.Intent;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.app.App;
import com.velrarix.ihairhelmet4.app.AppConst;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.base.BaseDialog;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.dialog.TwoButtonDialog;
import com.velrarix.ihairhelmet4.util.PrefUtils;

public class ScanSuccessActivity extends BaseActivity {


    @BindView(R.id.btn_select_doctor)
    Button btnSelectDoctor;
    private TwoButtonDialog twoButtonDialog;
    private boolean isFirstQuestion;


    @Override
    public void init() {
        isFirstQuestion = getIntent().getBooleanExtra("isFirstQuestion", false);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_scan_success;
    }

    @Override
    protected String setToolBarTitle() {
        return null;
    }

    @Override
    public void onBackIconClicked() {
        // Without the flag this override does nothing, so the back icon has no effect.
        if (isFirstQuestion) {
            twoButtonDialog = new TwoButtonDialog(this, getString(R.string.tips), "跳过首次问诊为体验模式，是否跳过？", "取消", "确定");
            twoButtonDialog.show();
            twoButtonDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                @Override
                public void onItemCheck(int id) {
                    switch (id) {
                        case R.id.btn_close:
                            twoButtonDialog.dismiss();
                            break;
                        // The degree goes to both AppConst and preferences, so code reading either
                        // one sees experience mode. finish() only marks the activity to close, so
                        // the lines after it still run.
                        case R.id.btn_confirm:
                            twoButtonDialog.dismiss();
                            finish();
                            AppConst.USER_HAIR_LOSS_DEGREE = "体验模式";
                            PrefUtils.putString(App.getmContext(), "user_hair_loss_degree", "体验模式");
                            startActivity(new Intent(ScanSuccessActivity.this, ScanBleActivity.class));
                            break;
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses a dialog still showing when the activity is destroyed, so its window is not
        // leaked.
        if (twoButtonDialog != null) {
            twoButtonDialog.dismiss();
        }
        super.onDestroy();
    }

    @OnClick(R.id.btn_select_doctor)
    public void onViewClicked() {
        startActivity(new Intent(this, DoctorListActivity.class));
        finish();
    }
}
