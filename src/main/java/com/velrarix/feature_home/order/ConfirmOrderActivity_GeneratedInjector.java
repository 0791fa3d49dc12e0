/*
 * Lets a Hilt component fill the injected fields of ConfirmOrderActivity.
 */
package com.velrarix.feature_home.order;

public interface ConfirmOrderActivity_GeneratedInjector {
  void injectConfirmOrderActivity(ConfirmOrderActivity confirmOrderActivity);
}
