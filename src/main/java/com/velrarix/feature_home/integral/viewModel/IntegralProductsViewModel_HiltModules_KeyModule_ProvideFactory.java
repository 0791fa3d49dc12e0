/*
 * Exposes KeyModule's IntegralProductsViewModel key string as a Dagger factory. The factory holds
 * no state, so one lazily created instance is shared by every create call.
 */
package com.velrarix.feature_home.integral.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntegralProductsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static IntegralProductsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws when the provides method returns null, so a null key fails
    // here instead of entering the set.
    return Preconditions.checkNotNullFromProvides(IntegralProductsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: INSTANCE is initialized only when create first loads this class, and JVM class
   * initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final IntegralProductsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IntegralProductsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
