/*
 * Shows a full-width, centered confirmation dialog with a title, a message and a single confirm
 * button whose captions are given at construction. The texts are stored until initView places them
 * in the bound views. A confirm tap reaches the inherited onItemCheckListener with the clicked
 * view's id, which here is always R.id.btn_confirm.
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

/**
 * 一个确认的Dialog
 */
public class NormalDialog extends BaseDialog {

    @BindView(R.id.dialog_title)
    TextView dialogTitle;
    @BindView(R.id.dialog_context)
    TextView dialogContext;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;


    /**
     * Texts kept between construction and initView; the themed constructor leaves them null.
     */
    private String Title, Substance,confirm;

    public NormalDialog(Context context,String Title,String Substance,String confirm) {
        // Uses the one-argument BaseDialog constructor, unlike the themed constructor below.
        super(context);
        this.context = context;
        this.Title = Title;
        this.Substance = Substance;
        this.confirm=confirm;
    }

    public NormalDialog(Context context, int themeResId) {
        // Leaves Title, Substance and confirm null, so initView sets empty text on all three
        // views.
        super(context, themeResId);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_normal;
    }

    @Override
    public float getWidthMultiple() {
        return 1f;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected void initView() {
        // Only the message view is forced visible; the title keeps whatever visibility the layout
        // gives it.
        dialogTitle.setText(Title);
        dialogContext.setText(Substance);
        dialogContext.setVisibility(View.VISIBLE);
        btnConfirm.setText(confirm);

    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked(View view) {
        onItemCheckListener.onItemCheck(view.getId());
    }
}
