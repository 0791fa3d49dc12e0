/*
 * Registers OrderApplyInvoiceViewModel with the graph. BindsModule puts the view model into a
 * ViewModel map under its fully qualified class name, and KeyModule adds that name to a String
 * set.
 */
package com.velrarix.feature_home.order.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OrderApplyInvoiceViewModel_HiltModules {
  private OrderApplyInvoiceViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key and the string from KeyModule.provide are the same text. Editing only one leaves
     * them mismatched.
     */
    @Binds
    @IntoMap
    @StringKey("com.velrarix.feature_home.order.viewModel.OrderApplyInvoiceViewModel")
    public abstract ViewModel binds(OrderApplyInvoiceViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same string as the map key in BindsModule above.
      return "com.velrarix.feature_home.order.viewModel.OrderApplyInvoiceViewModel";
    }
  }
}
