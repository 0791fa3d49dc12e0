// Stand-in for XPopup (com.github.li-xiaojun:XPopup, not served here): a popup whose content sits
// in the middle of the window. Only the members the project uses.
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}
