// Stand-in for the ACCS channel of the Aliyun push SDK (com.taobao.accs): only the application context that the
// push set-up (PushServiceFactory.init) leaves there.
package com.taobao.accs;

import android.content.Context;

public final class ACCSManager {
    public static Context mContext;

    private ACCSManager() {
    }
}
