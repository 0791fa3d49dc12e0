/*
 * Declares the one method a Dagger component implements to fill IntegralRecordActivity's injected
 * fields.
 */
package com.velrarix.feature_home.integral;

public interface IntegralRecordActivity_GeneratedInjector {
  void injectIntegralRecordActivity(IntegralRecordActivity integralRecordActivity);
}
