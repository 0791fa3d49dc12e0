/*
 * Declares one method through which an injector fills in a PromotionActivity.
 */
package com.velrarix.feature_home.product.promotion;

public interface PromotionActivity_GeneratedInjector {
  void injectPromotionActivity(PromotionActivity promotionActivity);
}
