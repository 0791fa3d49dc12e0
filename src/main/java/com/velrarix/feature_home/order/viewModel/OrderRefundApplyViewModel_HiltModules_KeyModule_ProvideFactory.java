/*
 * Provides the OrderRefundApplyViewModel key as a Factory of String. get delegates to the static
 * provide, which calls KeyModule.provide and guards against null. create always returns the one
 * holder instance.
 */
package com.velrarix.feature_home.order.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderRefundApplyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OrderRefundApplyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws rather than returning a null key.
    return Preconditions.checkNotNullFromProvides(OrderRefundApplyViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OrderRefundApplyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderRefundApplyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
