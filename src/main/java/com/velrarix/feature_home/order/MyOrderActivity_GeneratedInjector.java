/*
 * Lets a Hilt component fill the injected fields of MyOrderActivity.
 */
package com.velrarix.feature_home.order;

public interface MyOrderActivity_GeneratedInjector {
  void injectMyOrderActivity(MyOrderActivity myOrderActivity);
}
