/*
 * Builds its own vertical layout in code: a phone field, a send-code button, a code field and a
 * confirm button. Each button only passes trimmed text to the listener. The dialog neither checks
 * the number nor closes itself, so the listener decides both.
 */
package com.velrarix.ihairhelmet4.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Changes the phone a consultation calls: the new number, a button that asks for a code for it,
 * the code, and confirm (which hands the code on).
 */
public class ConsultChangePhoneDialog extends Dialog {

    /**
     * May stay null, and clicks then do nothing. It is read at click time, so it can be set after
     * the dialog is shown.
     */
    private OnViewClickListener listener;

    public ConsultChangePhoneDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText phone = new EditText(context);
        phone.setInputType(InputType.TYPE_CLASS_PHONE);
        Button sendCode = new Button(context);
        sendCode.setText("获取验证码");
        EditText code = new EditText(context);
        code.setInputType(InputType.TYPE_CLASS_NUMBER);
        Button confirm = new Button(context);
        confirm.setText("确定");
        root.addView(phone);
        root.addView(sendCode);
        root.addView(code);
        root.addView(confirm);
        setContentView(root);
        sendCode.setOnClickListener(v -> {
            // Trimming removes only outer spaces: " 123 " becomes "123", and inner spaces stay.
            if (listener != null) listener.onSendVerCodeClick(v, phone.getText().toString().trim());
        });
        confirm.setOnClickListener(v -> {
            // Only the code is handed on, so a caller that needs the phone must keep the value it
            // got from onSendVerCodeClick.
            if (listener != null) listener.onConfirmClick(v, code.getText().toString().trim());
        });
    }

    public interface OnViewClickListener {
        void onConfirmClick(android.view.View view, String input);

        void onSendVerCodeClick(android.view.View view, String phone);
    }
}
