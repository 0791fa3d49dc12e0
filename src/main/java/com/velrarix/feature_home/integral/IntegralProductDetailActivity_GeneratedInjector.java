/*
 * Declares the one method a Dagger component implements to fill IntegralProductDetailActivity's
 * injected fields.
 */
package com.velrarix.feature_home.integral;

public interface IntegralProductDetailActivity_GeneratedInjector {
  void injectIntegralProductDetailActivity(
      IntegralProductDetailActivity integralProductDetailActivity);
}
