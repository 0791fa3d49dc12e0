// Stand-in for RongCloud IMKit's RongIM (cn.rongcloud.sdk, not served here): no IM server is reachable, so a
// connect reports the network unavailable; the user-info provider is kept for RongUserInfoManager.
package io.rong.imkit;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

public class RongIM {

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        if (callback != null) callback.onError(RongIMClient.ConnectionErrorCode.RC_NET_UNAVAILABLE);
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        RongUserInfoManager.getInstance().setProvider(provider);
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }
}
