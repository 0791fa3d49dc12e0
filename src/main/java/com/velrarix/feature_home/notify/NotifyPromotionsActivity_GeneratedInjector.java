/*
 * Lets a Hilt component fill the injected fields of NotifyPromotionsActivity.
 */
package com.velrarix.feature_home.notify;

public interface NotifyPromotionsActivity_GeneratedInjector {
  void injectNotifyPromotionsActivity(NotifyPromotionsActivity notifyPromotionsActivity);
}
