/*
 * Declares the one method that injects dependencies into an AskEveryoneDetailActivity.
 */
package com.velrarix.feature_home.product;

public interface AskEveryoneDetailActivity_GeneratedInjector {
  void injectAskEveryoneDetailActivity(AskEveryoneDetailActivity askEveryoneDetailActivity);
}
