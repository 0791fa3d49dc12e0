/*
 * Declares the one method a Dagger component implements to fill AwardConfirmOrderActivity's
 * injected fields.
 */
package com.velrarix.feature_home.integral;

public interface AwardConfirmOrderActivity_GeneratedInjector {
  void injectAwardConfirmOrderActivity(AwardConfirmOrderActivity awardConfirmOrderActivity);
}
