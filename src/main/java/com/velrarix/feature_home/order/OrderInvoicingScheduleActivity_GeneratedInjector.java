/*
 * Lets a Hilt component fill the injected fields of OrderInvoicingScheduleActivity.
 */
package com.velrarix.feature_home.order;

public interface OrderInvoicingScheduleActivity_GeneratedInjector {
  void injectOrderInvoicingScheduleActivity(
      OrderInvoicingScheduleActivity orderInvoicingScheduleActivity);
}
