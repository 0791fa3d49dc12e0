/*
 * Declares one injection method receiving a UserManualActivity instance.
 */
package com.velrarix.feature_user.setting;

public interface UserManualActivity_GeneratedInjector {
  void injectUserManualActivity(UserManualActivity userManualActivity);
}
