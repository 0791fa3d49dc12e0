/*
 * Declares the one method that injects dependencies into a SearchProductActivity.
 */
package com.velrarix.feature_home.product;

public interface SearchProductActivity_GeneratedInjector {
  void injectSearchProductActivity(SearchProductActivity searchProductActivity);
}
