/*
 * Adds OrderRefundApplyViewModel to the graph's multibindings. BindsModule maps its fully
 * qualified class name to the instance as a ViewModel, and KeyModule puts that same name into a
 * String set.
 */
package com.velrarix.feature_home.order.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OrderRefundApplyViewModel_HiltModules {
  private OrderRefundApplyViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key duplicates the KeyModule.provide literal. Renaming the class means updating
     * both.
     */
    @Binds
    @IntoMap
    @StringKey("com.velrarix.feature_home.order.viewModel.OrderRefundApplyViewModel")
    public abstract ViewModel binds(OrderRefundApplyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Text identical to the map key declared above.
      return "com.velrarix.feature_home.order.viewModel.OrderRefundApplyViewModel";
    }
  }
}
