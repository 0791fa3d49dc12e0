/*
 * Lets a Hilt component fill the injected fields of OrderPayActivity.
 */
package com.velrarix.feature_home.order;

public interface OrderPayActivity_GeneratedInjector {
  void injectOrderPayActivity(OrderPayActivity orderPayActivity);
}
