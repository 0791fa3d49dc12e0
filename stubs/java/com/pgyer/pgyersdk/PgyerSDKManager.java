// Stand-in for the Pgyer distribution SDK (com.pgyer.pgyersdk), which no registry here serves.
// There is no distribution server here: the newest build is the one the system properties `pgyer.buildVersion`
// and `pgyer.downloadURL` name (with `pgyer.buildUpdateDescription`, `pgyer.forceUpdate`); without them, or when
// that version is not newer than the installed one, the check answers that no newer build exists.
package com.pgyer.pgyersdk;

import android.app.Activity;
import android.content.Context;

import com.pgyer.pgyersdk.callback.CheckoutCallBack;
import com.pgyer.pgyersdk.model.CheckSoftModel;

public final class PgyerSDKManager {
    private static Context appContext;

    private PgyerSDKManager() {
    }

    public static void checkVersionUpdate(Activity activity, CheckoutCallBack callBack) {
        if (appContext == null) {
            callBack.onFail("PgyerSDKManager not started");
            return;
        }
        String version = System.getProperty("pgyer.buildVersion");
        String url = System.getProperty("pgyer.downloadURL");
        String installed;
        try {
            installed = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionName;
        } catch (Exception e) {
            callBack.onFail(e.toString());
            return;
        }
        if (version == null || url == null || compare(version, installed) <= 0) {
            callBack.onNonentityVersionExist("no newer build");
            return;
        }
        callBack.onNewVersionExist(new CheckSoftModel(true, url, version,
                System.getProperty("pgyer.buildUpdateDescription", ""), Boolean.getBoolean("pgyer.forceUpdate")));
    }

    /** Compares dotted version names number by number ("4.0.32" > "4.0.31"). */
    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = (b == null ? "" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static class Init {
        private Context context;

        public Init setContext(Context context) {
            this.context = context;
            return this;
        }

        public void start() {
            appContext = context.getApplicationContext();
        }
    }
}
