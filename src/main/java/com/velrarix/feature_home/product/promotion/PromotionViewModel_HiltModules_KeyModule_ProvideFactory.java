/*
 * Returns the PromotionViewModel key string through a Dagger Factory. Both get and provide route
 * to KeyModule.provide, and checkNotNullFromProvides throws if the result is null.
 */
package com.velrarix.feature_home.product.promotion;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PromotionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * There is no per-instance state, so a single shared instance is returned. InstanceHolder builds
   * it lazily on first use.
   */
  public static PromotionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PromotionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PromotionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PromotionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
