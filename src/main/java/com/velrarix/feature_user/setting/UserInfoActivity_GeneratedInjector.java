/*
 * Declares one injection method receiving a UserInfoActivity instance.
 */
package com.velrarix.feature_user.setting;

public interface UserInfoActivity_GeneratedInjector {
  void injectUserInfoActivity(UserInfoActivity userInfoActivity);
}
