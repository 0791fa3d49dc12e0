/*
 * Declares one injection method receiving a ChangePhoneActivity instance.
 */
package com.velrarix.feature_user.setting;

public interface ChangePhoneActivity_GeneratedInjector {
  void injectChangePhoneActivity(ChangePhoneActivity changePhoneActivity);
}
