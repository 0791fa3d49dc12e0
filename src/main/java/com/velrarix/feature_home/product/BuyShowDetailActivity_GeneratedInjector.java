/*
 * Declares the one method that injects dependencies into a BuyShowDetailActivity.
 */
package com.velrarix.feature_home.product;

public interface BuyShowDetailActivity_GeneratedInjector {
  void injectBuyShowDetailActivity(BuyShowDetailActivity buyShowDetailActivity);
}
