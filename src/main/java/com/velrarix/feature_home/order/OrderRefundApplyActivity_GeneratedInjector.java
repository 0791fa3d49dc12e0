/*
 * Lets a Hilt component fill the injected fields of OrderRefundApplyActivity.
 */
package com.velrarix.feature_home.order;

public interface OrderRefundApplyActivity_GeneratedInjector {
  void injectOrderRefundApplyActivity(OrderRefundApplyActivity orderRefundApplyActivity);
}
