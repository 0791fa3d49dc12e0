/*
 * Lets a Hilt component fill the injected fields of OrderRefundScheduleActivity.
 */
package com.velrarix.feature_home.order;

public interface OrderRefundScheduleActivity_GeneratedInjector {
  void injectOrderRefundScheduleActivity(OrderRefundScheduleActivity orderRefundScheduleActivity);
}
