package com.velrarix.ihairhelmet4.app;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.velrarix.core_common.base.BaseApp;
import com.velrarix.ihairhelmet4.util.PrefUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The older version's Application calls, handed on to the program's Application (MyApplication,
 * with BaseApp's set-up): no second Application is made.
 */
public class App {

    /** the screens of the older version that are open (BaseActivity adds and removes them) */
    public static List<Activity> activities = new ArrayList<>();

    public static Context getmContext() {
        return BaseApp.Companion.getAppInstance();
    }

    /** the SDKs that wait for the privacy consent */
    public static void initSdk() {
        BaseApp.Companion.getAppInstance().initAfterProtocol();
    }

    public static void initPhoneInfo() {
        AppConst.phoneModel = Build.MODEL;
        AppConst.phoneVersion = Build.VERSION.RELEASE;
        AppConst.appVersion = com.example.common_tools.utils.AppUtils.getAppVersionName(getmContext().getPackageName());
    }

    /** signs out: the stored user data goes */
    public static void clearCache() {
        PrefUtils.clear(getmContext());
    }

    public static void exit() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
