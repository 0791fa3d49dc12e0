// Stand-in for Bugly's crash report (com.tencent.bugly.crashreport): no crash server here; a caught exception
// reported to it goes to the log.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public final class CrashReport {
    private CrashReport() {
    }

    /** The app's description that init hands on. */
    public static class UserStrategy {
        public UserStrategy(Context context) {
        }

        public void setAppChannel(String channel) {
        }

        public void setAppVersion(String version) {
        }

        public void setDeviceID(String id) {
        }

        public void setDeviceModel(String model) {
        }
    }

    public static void initCrashReport(Context context) {
    }

    public static void postCatchedException(Throwable throwable) {
        Log.w("CrashReport", "caught", throwable);
    }

    public static void setUserId(String userId) {
    }

    public static void setUserId(Context context, String userId) {
    }
}
