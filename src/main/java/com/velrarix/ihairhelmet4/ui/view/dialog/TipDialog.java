/*
 * Shows a centered, full-width message dialog with one button. The message and button texts come
 * from the constructor. A click reports R.id.btn_confirm to onItemCheckListener, and the dialog
 * does not dismiss itself on that click.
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

public class TipDialog extends BaseDialog {
    private String Substance;
    private String confirm;

    public TipDialog(Context context, String Substance, String ConfirmButton) {
        super(context);
        this.context = context;
        this.Substance = Substance;
        this.confirm = ConfirmButton;


    }

    /**
     * This constructor sets no message or button text, so Substance and confirm are still null
     * when initView runs.
     */
    public TipDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void initListener() {
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_tip;
    }


    @Override
    protected void initView() {
        dialogContext.setText(Substance);
        btnConfirm.setText(confirm);

    }

    @BindView(R.id.dialog_context)
    TextView dialogContext;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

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
        // Reports the fixed id rather than view.getId(), since only one button is bound to this
        // handler.
        onItemCheckListener.onItemCheck(R.id.btn_confirm);
    }


}
