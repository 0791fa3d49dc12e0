/*
 * Lets a Hilt component fill the injected fields of OrderAfterSaleDetailActivity.
 */
package com.velrarix.feature_home.order;

public interface OrderAfterSaleDetailActivity_GeneratedInjector {
  void injectOrderAfterSaleDetailActivity(
      OrderAfterSaleDetailActivity orderAfterSaleDetailActivity);
}
