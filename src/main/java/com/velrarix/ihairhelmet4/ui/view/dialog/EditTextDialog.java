/*
 * Shows a full-width dialog at the bottom of the screen, with one text field and a send button,
 * for typing a reply. The field's hint names the user being replied to. The layout, gravity and
 * width come from the BaseDialog overrides below, and a tap on the button is passed on to
 * onItemCheckListener.
 */
package com.velrarix.ihairhelmet4.ui.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.ui.base.BaseDialog;

public class EditTextDialog extends BaseDialog {

    @BindView(R.id.edt_order_note_text)
    public EditText edtOrderNoteText;
    @BindView(R.id.dialog_edittext_btn)
    Button dialogEdittextBtn;
    private String hidetip;

    /**
     * Applies the quick_option_dialog style, and stores hidetip so that initView can put it after
     * the @ in the hint.
     */
    public EditTextDialog(Context context, String hidetip) {
        this(context, R.style.quick_option_dialog);
        this.hidetip = hidetip;
    }

    public EditTextDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }


    @Override
    protected void initView() {
        // The hint is the reply prefix, then @, then hidetip; a null hidetip is joined in as the
        // text null.
        edtOrderNoteText.setHint("回复：@"+hidetip);

    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public float getWidthMultiple() {
        return 1F;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_edittext;
    }


    /**
     * onItemCheckListener must be set before the button is tapped, since it is called here without
     * a null check.
     */
    @OnClick(R.id.dialog_edittext_btn)
    public void onViewClicked() {
        onItemCheckListener.onItemCheck(view.getId());
    }
}
