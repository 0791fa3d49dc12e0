/*
 * Declares the one method a Dagger component implements to fill IntegralProductsActivity's
 * injected fields.
 */
package com.velrarix.feature_home.integral;

public interface IntegralProductsActivity_GeneratedInjector {
  void injectIntegralProductsActivity(IntegralProductsActivity integralProductsActivity);
}
