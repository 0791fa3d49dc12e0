/*
 * Abstract base for centered popup dialogs; the context goes straight to CenterPopupView.
 */
package com.fenrilio.lib_utils.dialog;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;

public abstract class BaseCenterDialog extends CenterPopupView {

    public BaseCenterDialog(Context context) {
        super(context);
    }


}
