/*
 * Offers the OrderInvoiceDetailViewModel key string as a stateless Factory. get calls the static
 * provide, which reads KeyModule.provide and fails on null. create returns the one shared
 * instance.
 */
package com.velrarix.feature_home.order.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderInvoiceDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OrderInvoiceDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide ever yields null.
    return Preconditions.checkNotNullFromProvides(OrderInvoiceDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OrderInvoiceDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderInvoiceDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
