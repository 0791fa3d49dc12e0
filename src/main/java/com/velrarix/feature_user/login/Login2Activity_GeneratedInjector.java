/*
 * Declares one method that injects dependencies into a Login2Activity.
 */
package com.velrarix.feature_user.login;

public interface Login2Activity_GeneratedInjector {
  void injectLogin2Activity(Login2Activity login2Activity);
}
