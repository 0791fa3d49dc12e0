/*
 * Declares one injection method receiving an InvoiceUpdateActivity instance.
 */
package com.velrarix.feature_user.setting;

public interface InvoiceUpdateActivity_GeneratedInjector {
  void injectInvoiceUpdateActivity(InvoiceUpdateActivity invoiceUpdateActivity);
}
