/*
 * Declares the one method a Dagger component implements to fill IntegralConfirmOrderActivity's
 * injected fields.
 */
package com.velrarix.feature_home.integral;

public interface IntegralConfirmOrderActivity_GeneratedInjector {
  void injectIntegralConfirmOrderActivity(IntegralConfirmOrderActivity integralConfirmOrderActivity);
}
