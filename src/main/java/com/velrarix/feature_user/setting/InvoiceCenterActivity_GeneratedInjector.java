/*
 * Declares one injection method receiving an InvoiceCenterActivity instance.
 */
package com.velrarix.feature_user.setting;

public interface InvoiceCenterActivity_GeneratedInjector {
  void injectInvoiceCenterActivity(InvoiceCenterActivity invoiceCenterActivity);
}
