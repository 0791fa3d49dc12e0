/*
 * Shows a full-width, centered dialog built from the dialog_invoices_rules layout, with a content
 * text and one confirm button. A tap on the button is reported to the inherited
 * onItemCheckListener. The layout, width multiple and gravity are given through overridden
 * BaseDialog getters, and InvoicesRulesDialog_ViewBinding fills the bound views.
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

public class InvoicesRulesDialog extends BaseDialog {

    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.dialog_context)
    TextView dialogContext;


    public InvoicesRulesDialog(Context context) {
        super(context);
        this.context = context;
    }

    public InvoicesRulesDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_invoices_rules;
    }

    @Override
    public float getWidthMultiple() {
        return 1f;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }


    @OnClick(R.id.btn_confirm)
    public void onViewClicked(View view) {
        onItemCheckListener.onItemCheck(R.id.btn_confirm);
    }

}
