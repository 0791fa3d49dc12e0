/*
 * Declares the single method by which the Dagger graph injects a HariEncyclopediaActivity's
 * members.
 */
package com.velrarix.feature_home.hairEncyclopedia;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public interface HariEncyclopediaActivity_GeneratedInjector {
  void injectHariEncyclopediaActivity(HariEncyclopediaActivity hariEncyclopediaActivity);
}
