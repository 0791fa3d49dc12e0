package com.example.common_tools.dialog;

import android.content.Context;

/**
 * The centre-popup base under this package's name; it is the one of com.fenrilio.lib_utils.dialog.
 */
public abstract class BaseCenterDialog extends com.fenrilio.lib_utils.dialog.BaseCenterDialog {
    public BaseCenterDialog(Context context) {
        super(context);
    }
}
