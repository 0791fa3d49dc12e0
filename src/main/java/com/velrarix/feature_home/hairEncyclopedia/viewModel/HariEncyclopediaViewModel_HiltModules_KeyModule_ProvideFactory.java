/*
 * Wraps KeyModule.provide() as a Dagger Factory of String. get() and the static provide() both
 * return the key after a not-null check. There is no per-instance state, so create() hands out a
 * single shared instance.
 */
package com.velrarix.feature_home.hairEncyclopedia.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class HariEncyclopediaViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HariEncyclopediaViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The same object is returned every time, since get() uses no fields.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module method throws here instead of reaching the set.
    return Preconditions.checkNotNullFromProvides(HariEncyclopediaViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final HariEncyclopediaViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HariEncyclopediaViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
