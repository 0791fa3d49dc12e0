/*
 * Adds OrderAfterSalesViewModel to two multibindings. The abstract BindsModule maps its class-name
 * key to the instance typed as ViewModel, and KeyModule contributes the same key to a set of
 * Strings.
 */
package com.velrarix.feature_home.order.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OrderAfterSalesViewModel_HiltModules {
  private OrderAfterSalesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key repeats the literal in KeyModule.provide. Both must be renamed together if the
     * class moves.
     */
    @Binds
    @IntoMap
    @StringKey("com.velrarix.feature_home.order.viewModel.OrderAfterSalesViewModel")
    public abstract ViewModel binds(OrderAfterSalesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Key contributed to the set; its text is identical to the map key above.
      return "com.velrarix.feature_home.order.viewModel.OrderAfterSalesViewModel";
    }
  }
}
