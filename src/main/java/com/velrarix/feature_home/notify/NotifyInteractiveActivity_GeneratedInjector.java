/*
 * Lets a Hilt component fill the injected fields of NotifyInteractiveActivity.
 */
package com.velrarix.feature_home.notify;

public interface NotifyInteractiveActivity_GeneratedInjector {
  void injectNotifyInteractiveActivity(NotifyInteractiveActivity notifyInteractiveActivity);
}
