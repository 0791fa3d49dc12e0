/*
 * Declares one injection method receiving an AccountSecurityActivity instance.
 */
package com.velrarix.feature_user.setting;

public interface AccountSecurityActivity_GeneratedInjector {
  void injectAccountSecurityActivity(AccountSecurityActivity accountSecurityActivity);
}
