/*
 * Declares the one method that injects dependencies into a SearchProductResultActivity.
 */
package com.velrarix.feature_home.product;

public interface SearchProductResultActivity_GeneratedInjector {
  void injectSearchProductResultActivity(SearchProductResultActivity searchProductResultActivity);
}
