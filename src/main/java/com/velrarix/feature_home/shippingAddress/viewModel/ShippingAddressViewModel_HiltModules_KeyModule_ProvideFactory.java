/*
 * Supplies ShippingAddressViewModel's key string as a Factory. get() calls the static provide(),
 * which wraps KeyModule.provide() in Dagger's check that a @Provides result is not null.
 */
package com.velrarix.feature_home.shippingAddress.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShippingAddressViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ShippingAddressViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ShippingAddressViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM builds the one shared instance lazily and once, when create() first loads this holder.
   */
  private static final class InstanceHolder {
    private static final ShippingAddressViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShippingAddressViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
