/*
 * Declares one method through which an injector fills in a ProductDetailActivity.
 */
package com.velrarix.feature_home.product;

public interface ProductDetailActivity_GeneratedInjector {
  void injectProductDetailActivity(ProductDetailActivity productDetailActivity);
}
