/*
 * Declares the one method that injects dependencies into a PreSellConfirmOrderActivity.
 */
package com.velrarix.feature_home.presell;

public interface PreSellConfirmOrderActivity_GeneratedInjector {
  void injectPreSellConfirmOrderActivity(PreSellConfirmOrderActivity preSellConfirmOrderActivity);
}
