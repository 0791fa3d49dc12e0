// Stand-in for RongCloud IMKit's RongUserInfoManager (cn.rongcloud.sdk, not served here): asks the app's
// provider.
package io.rong.imkit.userinfo;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

public class RongUserInfoManager {
    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();
    private RongIM.UserInfoProvider provider;

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    public void setProvider(RongIM.UserInfoProvider provider) {
        this.provider = provider;
    }

    public UserInfo getUserInfo(String userId) {
        return provider == null ? null : provider.getUserInfo(userId);
    }
}
