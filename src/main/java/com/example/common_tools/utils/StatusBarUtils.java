package com.example.common_tools.utils;

import android.app.Activity;

/**
 * The transparent status bar of StatusBarUtil in one call.
 */
public class StatusBarUtils {

    /**
     * A transparent status bar that the layout draws under, with dark icons when dark is true.
     */
    public static void setTransparentStatusBar(Activity activity, boolean dark) {
        StatusBarUtil.setTranslucentStatus(activity);
        StatusBarUtil.setStatusBarDarkTheme(activity, dark);
    }
}
