/*
 * Declares the one method the Dagger graph uses to inject a HairEncyclopediaSearchActivity's
 * members.
 */
package com.velrarix.feature_home.hairEncyclopedia;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public interface HairEncyclopediaSearchActivity_GeneratedInjector {
  void injectHairEncyclopediaSearchActivity(
      HairEncyclopediaSearchActivity hairEncyclopediaSearchActivity);
}
