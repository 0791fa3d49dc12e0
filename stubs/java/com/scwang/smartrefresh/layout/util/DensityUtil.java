// Stand-in for SmartRefreshLayout 1.x's DensityUtil (com.scwang.smartrefresh), which no registry here serves:
// dp to pixels with the screen's density.
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

public class DensityUtil {
    public static int dp2px(float dpValue) {
        return (int) (0.5f + dpValue * Resources.getSystem().getDisplayMetrics().density);
    }
}
