/*
 * Lets a Hilt component fill the injected fields of MyCollectionActivity.
 */
package com.velrarix.feature_home.my;

public interface MyCollectionActivity_GeneratedInjector {
  void injectMyCollectionActivity(MyCollectionActivity myCollectionActivity);
}
