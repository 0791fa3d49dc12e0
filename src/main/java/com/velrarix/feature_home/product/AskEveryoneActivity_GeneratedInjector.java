/*
 * Declares the one method that injects dependencies into an AskEveryoneActivity.
 */
package com.velrarix.feature_home.product;

public interface AskEveryoneActivity_GeneratedInjector {
  void injectAskEveryoneActivity(AskEveryoneActivity askEveryoneActivity);
}
