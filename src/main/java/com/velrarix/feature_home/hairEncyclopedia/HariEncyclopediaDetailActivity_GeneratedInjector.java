/*
 * Declares the one method the Dagger graph uses to inject a HariEncyclopediaDetailActivity's
 * members.
 */
package com.velrarix.feature_home.hairEncyclopedia;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public interface HariEncyclopediaDetailActivity_GeneratedInjector {
  void injectHariEncyclopediaDetailActivity(
      HariEncyclopediaDetailActivity hariEncyclopediaDetailActivity);
}
