/*
 * Declares the one method a Dagger component implements to fill ExchangeRecordActivity's injected
 * fields.
 */
package com.velrarix.feature_home.integral;

public interface ExchangeRecordActivity_GeneratedInjector {
  void injectExchangeRecordActivity(ExchangeRecordActivity exchangeRecordActivity);
}
