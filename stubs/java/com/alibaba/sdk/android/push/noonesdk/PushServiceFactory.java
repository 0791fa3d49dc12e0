// Stand-in for the Aliyun EMAS push SDK's entry point (com.alibaba.sdk.android.push.noonesdk).
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;

public final class PushServiceFactory {
    private static final CloudPushService SERVICE = new CloudPushService();

    private PushServiceFactory() {
    }

    /**
     * No push channel is started, unlike the SDK's init; only the application context is stored.
     */
    public static void init(Context context) {
        com.taobao.accs.ACCSManager.mContext = context.getApplicationContext();
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
