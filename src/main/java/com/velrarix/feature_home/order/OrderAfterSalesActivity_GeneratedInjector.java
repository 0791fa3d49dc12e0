/*
 * Lets a Hilt component fill the injected fields of OrderAfterSalesActivity.
 */
package com.velrarix.feature_home.order;

public interface OrderAfterSalesActivity_GeneratedInjector {
  void injectOrderAfterSalesActivity(OrderAfterSalesActivity orderAfterSalesActivity);
}
