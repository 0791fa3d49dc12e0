/*
 * Presents the OrderApplyInvoiceViewModel key from KeyModule.provide as a Factory of String.
 * create hands out a single holder-initialized instance, and get delegates to provide.
 */
package com.velrarix.feature_home.order.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderApplyInvoiceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OrderApplyInvoiceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides turns a null return into an exception.
    return Preconditions.checkNotNullFromProvides(OrderApplyInvoiceViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OrderApplyInvoiceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderApplyInvoiceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
