/*
 * Declares one injection method that receives an AboutActivity instance.
 */
package com.velrarix.feature_user.setting;

public interface AboutActivity_GeneratedInjector {
  void injectAboutActivity(AboutActivity aboutActivity);
}
