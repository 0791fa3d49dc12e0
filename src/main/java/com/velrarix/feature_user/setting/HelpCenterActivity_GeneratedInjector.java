/*
 * Declares one injection method receiving a HelpCenterActivity instance.
 */
package com.velrarix.feature_user.setting;

public interface HelpCenterActivity_GeneratedInjector {
  void injectHelpCenterActivity(HelpCenterActivity helpCenterActivity);
}
