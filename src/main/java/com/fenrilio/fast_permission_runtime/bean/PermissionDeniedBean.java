package com.fenrilio.fast_permission_runtime.bean;

import android.content.Context;

import com.fenrilio.fast_permission_runtime.util.SettingUtils;

import java.util.List;

/**
 * A request refused for good. toSettingActivity() opens the app's settings page; proceed() goes on
 * without the permissions where that is allowed.
 */
public class PermissionDeniedBean {
    private final Context context;
    private final List<String> deniedList;
    private final Runnable proceed;

    public PermissionDeniedBean(Context context, List<String> deniedList, Runnable proceed) {
        this.context = context;
        this.deniedList = deniedList;
        this.proceed = proceed;
    }

    public Context getContext() {
        return context;
    }

    public List<String> getDeniedList() {
        return deniedList;
    }

    public void toSettingActivity() {
        SettingUtils.go2Setting(context);
    }

    public void proceed() {
        proceed.run();
    }
}
