/*
 * Supplies ShippingEditViewModel's key string as a Factory. get() calls the static provide(),
 * which wraps KeyModule.provide() in Dagger's non-null check for @Provides results.
 */
package com.velrarix.feature_home.shippingAddress.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShippingEditViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ShippingEditViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ShippingEditViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM creates the one shared instance lazily, when create() first loads this holder class.
   */
  private static final class InstanceHolder {
    private static final ShippingEditViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShippingEditViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
