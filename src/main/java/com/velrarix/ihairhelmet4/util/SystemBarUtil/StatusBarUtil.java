package com.velrarix.ihairhelmet4.util.SystemBarUtil;

import android.app.Activity;

/** The older version's status-bar calls: common_tools' StatusBarUtil, plus the bar's colour. */
public class StatusBarUtil extends com.example.common_tools.utils.StatusBarUtil {

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }
}
