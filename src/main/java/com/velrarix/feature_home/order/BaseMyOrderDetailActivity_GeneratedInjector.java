/*
 * Lets a Hilt component fill the injected fields of BaseMyOrderDetailActivity.
 */
package com.velrarix.feature_home.order;

public interface BaseMyOrderDetailActivity_GeneratedInjector {
  void injectBaseMyOrderDetailActivity(BaseMyOrderDetailActivity baseMyOrderDetailActivity);
}
