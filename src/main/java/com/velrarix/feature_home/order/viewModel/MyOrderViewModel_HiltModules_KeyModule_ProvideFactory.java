/*
 * Exposes the MyOrderViewModel key string as a Factory. get forwards to the static provide, which
 * calls KeyModule.provide and checks the result is not null.
 */
package com.velrarix.feature_home.order.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyOrderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Always returns the same instance, created when InstanceHolder is first loaded.
   */
  public static MyOrderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null.
    return Preconditions.checkNotNullFromProvides(MyOrderViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MyOrderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyOrderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
