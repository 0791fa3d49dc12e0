package com.velrarix.ihairhelmet4.widget;

import android.app.Dialog;
import android.content.Context;

/** The waiting dialog BaseActivity keeps a place for. */
public class CustomDialog extends Dialog {
    public CustomDialog(Context context) {
        super(context);
    }
}
