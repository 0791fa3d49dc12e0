package com.velrarix.ihairhelmet4.ui.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.ui.base.BaseDialog;

/** Report a comment, or close: the choice goes to the listener, and the dialog closes either way. */
public class ReportDialog extends BaseDialog {

    @BindView(R.id.btn_report)
    Button btnReport;
    @BindView(R.id.btn_close)
    Button btnClose;

    public ReportDialog(Context context) {
        super(context, R.style.quick_option_dialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_report;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @OnClick({R.id.btn_report, R.id.btn_close})
    public void onViewClicked(View view) {
        dismiss();
        if (onItemCheckListener != null) onItemCheckListener.onItemCheck(view.getId());
    }
}
