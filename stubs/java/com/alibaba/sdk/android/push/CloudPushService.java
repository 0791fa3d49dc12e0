// Stand-in for the Aliyun EMAS push SDK's service (com.alibaba.sdk.android.push). With no push server here it
// registers a local device id and keeps the alias and account it is given, so the app's registration runs.
package com.alibaba.sdk.android.push;

import android.content.Context;

import java.util.UUID;

public class CloudPushService {
    private String deviceId = "";
    private String alias = "";
    private String account = "";

    public void register(Context context, CommonCallback callback) {
        if (deviceId.isEmpty()) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
        }
        callback.onSuccess(deviceId);
    }

    public void addAlias(String alias, CommonCallback callback) {
        if (alias == null || alias.isEmpty()) {
            callback.onFailed("-1", "empty alias");
            return;
        }
        this.alias = alias;
        callback.onSuccess(alias);
    }

    public void bindAccount(String account, CommonCallback callback) {
        if (account == null || account.isEmpty()) {
            callback.onFailed("-1", "empty account");
            return;
        }
        this.account = account;
        callback.onSuccess(account);
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getAlias() {
        return alias;
    }
}
