/*
 * Lets a Hilt component fill the injected fields of OrderTrackingActivity.
 */
package com.velrarix.feature_home.order;

public interface OrderTrackingActivity_GeneratedInjector {
  void injectOrderTrackingActivity(OrderTrackingActivity orderTrackingActivity);
}
