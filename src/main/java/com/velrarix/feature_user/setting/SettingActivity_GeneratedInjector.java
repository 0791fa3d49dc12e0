/*
 * Declares one injection method receiving a SettingActivity instance.
 */
package com.velrarix.feature_user.setting;

public interface SettingActivity_GeneratedInjector {
  void injectSettingActivity(SettingActivity settingActivity);
}
