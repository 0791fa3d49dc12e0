/*
 * Exposes the BuyShowViewModel key string through a Factory. The create method returns a single
 * lazily held instance, and get and provide both return KeyModule's string.
 */
package com.velrarix.feature_home.product.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuyShowViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BuyShowViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module method is rejected here with a NullPointerException instead of being
    // passed on.
    return Preconditions.checkNotNullFromProvides(BuyShowViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BuyShowViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BuyShowViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
