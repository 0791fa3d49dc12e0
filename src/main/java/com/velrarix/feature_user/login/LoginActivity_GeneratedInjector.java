/*
 * Declares one method that injects dependencies into a LoginActivity.
 */
package com.velrarix.feature_user.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
