/*
 * Declares one injection method receiving a ChangePasswordActivity instance.
 */
package com.velrarix.feature_user.setting;

public interface ChangePasswordActivity_GeneratedInjector {
  void injectChangePasswordActivity(ChangePasswordActivity changePasswordActivity);
}
