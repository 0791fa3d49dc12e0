/*
 * Wraps KeyModule.provide for OrderAfterSalesViewModel in a stateless Factory of String. One
 * instance is shared through a lazily loaded holder, and get forwards to the static provide.
 */
package com.velrarix.feature_home.order.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderAfterSalesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OrderAfterSalesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Raises an exception rather than handing a null key onward.
    return Preconditions.checkNotNullFromProvides(OrderAfterSalesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OrderAfterSalesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderAfterSalesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
