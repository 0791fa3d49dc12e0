/*
 * Declares one method through which an injector fills in an IntegralCenterActivity.
 */
package com.velrarix.feature_home.integral;

public interface IntegralCenterActivity_GeneratedInjector {
  void injectIntegralCenterActivity(IntegralCenterActivity integralCenterActivity);
}
