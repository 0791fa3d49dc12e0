/*
 * Collects a logistics number and a company name in a centered, full-width dialog and, on confirm,
 * requires both before notifying the listener inherited from BaseDialog.
 */
package com.velrarix.ihairhelmet4.ui.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.ui.base.BaseDialog;

public class CommitLogisticsDialog extends BaseDialog {
    @BindView(R.id.edit_logistics_number)
    EditText editLogisticsNumber;
    @BindView(R.id.edit_company)
    EditText editCompany;
    /**
     * Public so the caller can read the trimmed values in the confirm callback; they are
     * overwritten on each confirm tap, even when the check fails.
     */
    public String logisticsNumber;
    public String company;

    public CommitLogisticsDialog(Context context) {
        super(context);
        this.context = context;
    }

    public CommitLogisticsDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_commit_logistics;
    }

    @Override
    public float getWidthMultiple() {
        return 1.0f;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked(View view) {
        logisticsNumber = editLogisticsNumber.getText().toString().trim();
        company = editCompany.getText().toString().trim();
        // Whitespace-only input counts as empty because both values were trimmed first.
        if (logisticsNumber.equals("") || company.equals("")) {
            Toast.makeText(context, "请将信息填写完整！", Toast.LENGTH_SHORT).show();
            return;
        }
        // Passes the button id; onItemCheckListener is inherited and called without a null check,
        // so it must be set before confirm is tapped.
        onItemCheckListener.onItemCheck(view.getId());
    }
}
