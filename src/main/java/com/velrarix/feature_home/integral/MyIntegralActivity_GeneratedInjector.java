/*
 * Declares the one method a Dagger component implements to fill MyIntegralActivity's injected
 * fields.
 */
package com.velrarix.feature_home.integral;

public interface MyIntegralActivity_GeneratedInjector {
  void injectMyIntegralActivity(MyIntegralActivity myIntegralActivity);
}
