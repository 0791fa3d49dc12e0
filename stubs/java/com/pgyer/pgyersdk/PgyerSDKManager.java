// Stand-in for the Pgyer distribution SDK (com.pgyer.pgyersdk), which no registry here serves.
// There is no distribution server here: the check answers that no newer build exists.
package com.pgyer.pgyersdk;

import android.app.Activity;
import android.content.Context;

import com.pgyer.pgyersdk.callback.CheckoutCallBack;

public final class PgyerSDKManager {
    private static Context appContext;

    private PgyerSDKManager() {
    }

    public static void checkVersionUpdate(Activity activity, CheckoutCallBack callBack) {
        if (appContext == null) {
            callBack.onFail("PgyerSDKManager not started");
        } else {
            callBack.onNonentityVersionExist("no newer build");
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
