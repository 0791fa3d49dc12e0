/*
 * Shows a full-width dialog at the bottom of the screen with a title, a message and two buttons,
 * all with texts passed in. The text constructor stores the four strings and initView copies them
 * into the bound views, which must therefore be bound before initView runs. A tap on either button
 * goes to the inherited onItemCheckListener as that button's id.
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

public class LogOutDialog extends BaseDialog {


    @BindView(R.id.btn_close)
    Button btnClose;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.dialog_title)
    TextView dialogTitle;
    @BindView(R.id.dialog_context)
    TextView dialogContext;


    /**
     * Texts held between construction and initView; the themed constructor leaves all four null.
     */
    private String Title,Substance,close,confirm;

    public LogOutDialog(Context context, String Title, String Substance, String close, String confirm) {
        // Delegates to the themed constructor with R.style.quick_option_dialog, so this dialog
        // always uses that style.
        this(context, R.style.quick_option_dialog);
        this.Title=Title;
        this.Substance=Substance;
        this.close=close;
        this.confirm=confirm;

    }

    public LogOutDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_logout;
    }

    @Override
    public float getWidthMultiple() {
        return 1f;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected void initView() {
        dialogTitle.setText(Title);
        dialogContext.setText(Substance);
        dialogTitle.setVisibility(View.VISIBLE);
        dialogContext.setVisibility(View.VISIBLE);
        btnClose.setText(close);
        btnConfirm.setText(confirm);


    }

    @OnClick({R.id.btn_close, R.id.btn_confirm})
    public void onViewClicked(View view) {
        onItemCheckListener.onItemCheck(view.getId());
    }
}
