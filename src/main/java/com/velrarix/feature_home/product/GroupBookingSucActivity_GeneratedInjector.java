/*
 * Declares one method through which an injector fills in a GroupBookingSucActivity.
 */
package com.velrarix.feature_home.product;

public interface GroupBookingSucActivity_GeneratedInjector {
  void injectGroupBookingSucActivity(GroupBookingSucActivity groupBookingSucActivity);
}
