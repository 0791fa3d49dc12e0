/*
 * Declares one method through which an injector fills in a TabProductsActivity.
 */
package com.velrarix.feature_home.product;

public interface TabProductsActivity_GeneratedInjector {
  void injectTabProductsActivity(TabProductsActivity tabProductsActivity);
}
