/*
 * Lets a Hilt component fill the injected fields of OrderApplyAfterSalesActivity.
 */
package com.velrarix.feature_home.order;

public interface OrderApplyAfterSalesActivity_GeneratedInjector {
  void injectOrderApplyAfterSalesActivity(
      OrderApplyAfterSalesActivity orderApplyAfterSalesActivity);
}
