/*
 * Returns the OrderPayViewModel key string from KeyModule.provide as a Factory. A single instance
 * comes from the lazily loaded holder, and get forwards to provide.
 */
package com.velrarix.feature_home.order.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderPayViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OrderPayViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from KeyModule.provide causes an exception here.
    return Preconditions.checkNotNullFromProvides(OrderPayViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OrderPayViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderPayViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
