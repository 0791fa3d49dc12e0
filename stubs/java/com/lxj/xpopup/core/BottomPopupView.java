// Stand-in for XPopup (com.github.li-xiaojun:XPopup, not served here): a popup whose content sits
// at the bottom of the window. Only the members the project uses.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getContentGravity() {
        return Gravity.BOTTOM;
    }
}
