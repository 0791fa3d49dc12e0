/*
 * Shows a centred dialog with a consultation count and forwards taps on its close and confirm
 * buttons, as view ids, to the listener held by BaseDialog. ScanDialog_ViewBinding fills the
 * annotated fields, and initView writes the count from the two-argument constructor into
 * tvDiagnoseTime.
 */
package com.velrarix.ihairhelmet4.ui.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.ui.base.BaseDialog;

public class ScanDialog extends BaseDialog {

    private String time;

    @BindView(R.id.dialog_scan_close)
    Button dialogScanClose;
    @BindView(R.id.dialog_scan_confirm)
    Button dialogScanConfirm;
    @BindView(R.id.tv_diagnose_time)
    TextView tvDiagnoseTime;

    public ScanDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * With the other constructors time stays null, and the string concatenation in initView then
     * shows the text "null" in the sentence.
     */
    public ScanDialog(Context applicationContext, String s) {
        super(applicationContext);
        this.context = applicationContext;
        time = s;
    }

    public ScanDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }


    @Override
    public int getGravity() {

        return Gravity.CENTER;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_scan;
    }

    @Override
    protected void initView() {
        tvDiagnoseTime.setText("您将获得"+time+"次专家问诊服务");
    }


    @OnClick({R.id.dialog_scan_close, R.id.dialog_scan_confirm})
    public void onViewClicked(View view) {

        // onItemCheckListener is dereferenced without a check, so it must be set before either
        // button is tapped.
        switch (view.getId()) {
            case R.id.dialog_scan_close:
                onItemCheckListener.onItemCheck(R.id.dialog_scan_close);
                break;
            case R.id.dialog_scan_confirm:
                onItemCheckListener.onItemCheck(R.id.dialog_scan_confirm);
                break;
        }
    }
}
