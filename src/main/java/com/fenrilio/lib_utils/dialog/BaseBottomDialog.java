/*
 * Gives bottom-anchored popup dialogs a shared abstract base over XPopup's BottomPopupView.
 */
package com.fenrilio.lib_utils.dialog;

import android.content.Context;

import com.lxj.xpopup.core.BottomPopupView;

public abstract class BaseBottomDialog extends BottomPopupView {
    public BaseBottomDialog(Context context) {
        super(context);
    }

}
