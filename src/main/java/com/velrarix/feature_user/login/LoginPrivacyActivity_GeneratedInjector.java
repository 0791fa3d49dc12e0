/*
 * Declares one method that injects dependencies into a LoginPrivacyActivity.
 */
package com.velrarix.feature_user.login;

public interface LoginPrivacyActivity_GeneratedInjector {
  void injectLoginPrivacyActivity(LoginPrivacyActivity loginPrivacyActivity);
}
