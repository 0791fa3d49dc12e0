/*
 * Lets a Hilt component fill the injected fields of BaseNotifyActivity.
 */
package com.velrarix.feature_home.notify;

public interface BaseNotifyActivity_GeneratedInjector {
  void injectBaseNotifyActivity(BaseNotifyActivity baseNotifyActivity);
}
