// Stand-in for Tencent Bugly's entry point (com.tencent.bugly): a crash and upgrade service that can't be reached
// here. init keeps the application context that the callers read back; nothing is reported anywhere.
package com.tencent.bugly;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

public final class Bugly {
    public static Context applicationContext;

    private Bugly() {
    }

    public static void init(Context context, String appId, boolean debug, CrashReport.UserStrategy strategy) {
        applicationContext = context;
    }
}
