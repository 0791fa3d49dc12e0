/*
 * Declares the one method that injects dependencies into a BuyShowActivity.
 */
package com.velrarix.feature_home.product;

public interface BuyShowActivity_GeneratedInjector {
  void injectBuyShowActivity(BuyShowActivity buyShowActivity);
}
