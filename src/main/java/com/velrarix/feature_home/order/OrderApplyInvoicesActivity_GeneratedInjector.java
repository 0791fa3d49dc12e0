/*
 * Lets a Hilt component fill the injected fields of OrderApplyInvoicesActivity.
 */
package com.velrarix.feature_home.order;

public interface OrderApplyInvoicesActivity_GeneratedInjector {
  void injectOrderApplyInvoicesActivity(OrderApplyInvoicesActivity orderApplyInvoicesActivity);
}
