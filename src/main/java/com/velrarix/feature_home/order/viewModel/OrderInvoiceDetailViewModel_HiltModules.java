/*
 * Makes OrderInvoiceDetailViewModel available through two multibindings. BindsModule places it in
 * a map of ViewModel keyed by its class-name string, and KeyModule contributes the same string to
 * a String set.
 */
package com.velrarix.feature_home.order.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OrderInvoiceDetailViewModel_HiltModules {
  private OrderInvoiceDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this key equal to the string returned by KeyModule.provide. They are two separate
     * literals.
     */
    @Binds
    @IntoMap
    @StringKey("com.velrarix.feature_home.order.viewModel.OrderInvoiceDetailViewModel")
    public abstract ViewModel binds(OrderInvoiceDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Identical to the map key declared in BindsModule.
      return "com.velrarix.feature_home.order.viewModel.OrderInvoiceDetailViewModel";
    }
  }
}
