/*
 * Declares the one method that injects dependencies into a BaseProductDetailActivity.
 */
package com.velrarix.feature_home.product;

public interface BaseProductDetailActivity_GeneratedInjector {
  void injectBaseProductDetailActivity(BaseProductDetailActivity baseProductDetailActivity);
}
