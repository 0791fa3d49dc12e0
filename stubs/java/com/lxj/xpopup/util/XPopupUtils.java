// Stand-in for XPopup (com.github.li-xiaojun:XPopup, not served here): window measures. Only the
// members the project uses.
package com.lxj.xpopup.util;

import android.content.Context;

public class XPopupUtils {
    /** Width of the window in px. */
    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
