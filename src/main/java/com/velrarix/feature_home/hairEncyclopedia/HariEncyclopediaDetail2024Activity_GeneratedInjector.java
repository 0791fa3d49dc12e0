/*
 * Declares one method through which an injector fills in a HariEncyclopediaDetail2024Activity.
 */
package com.velrarix.feature_home.hairEncyclopedia;

public interface HariEncyclopediaDetail2024Activity_GeneratedInjector {
  void injectHariEncyclopediaDetail2024Activity(
      HariEncyclopediaDetail2024Activity hariEncyclopediaDetail2024Activity);
}
