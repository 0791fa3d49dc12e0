/*
 * Shows a centered, full-width dialog with a title, a message, and close and confirm buttons, all
 * using texts passed to the constructor. Either button reports its own id to onItemCheckListener,
 * so the caller decides what each one does, including dismissing.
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

public class TwoButtonDialog extends BaseDialog {
    private String Title;
    private String Substance;
    private String close;
    private String confirm;

    public TwoButtonDialog(Context context, String Title,String Substance,String CloseButton,String ConfirmButton) {
        super(context);
        this.context = context;
        this.Title = Title;
        this.Substance = Substance;
        this.close = CloseButton;
        this.confirm = ConfirmButton;


    }

    /**
     * This constructor sets none of the four texts, so all of them are still null when initView
     * runs.
     */
    public TwoButtonDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_logout;
    }


    @Override
    protected void initView() {
    dialogTitle.setText(Title);
    dialogContext.setText(Substance);
    // The title and message are made visible here, whatever visibility the layout gives them.
    dialogTitle.setVisibility(View.VISIBLE);
    dialogContext.setVisibility(View.VISIBLE);
    btnClose.setText(close);
    btnConfirm.setText(confirm);

    }

    @BindView(R.id.btn_close)
    Button btnClose;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.dialog_title)
    TextView dialogTitle;
    @BindView(R.id.dialog_context)
    TextView dialogContext;

    @Override
    public float getWidthMultiple() {
        return 1.0f;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }


    @OnClick({R.id.btn_close, R.id.btn_confirm})
    public void onViewClicked(View view) {
        // view.getId() is either R.id.btn_close or R.id.btn_confirm, the only views bound to this
        // handler, so one listener can tell the two buttons apart.
        onItemCheckListener.onItemCheck(view.getId());
    }


}
