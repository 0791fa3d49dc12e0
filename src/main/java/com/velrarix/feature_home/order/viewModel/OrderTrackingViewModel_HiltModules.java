/*
 * Registers OrderTrackingViewModel in two multibindings. BindsModule binds it into a ViewModel map
 * under its class-name string, and KeyModule adds that same string to a set of keys.
 */
package com.velrarix.feature_home.order.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OrderTrackingViewModel_HiltModules {
  private OrderTrackingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key must match the string from KeyModule.provide character for character, since they are
     * separate literals.
     */
    @Binds
    @IntoMap
    @StringKey("com.velrarix.feature_home.order.viewModel.OrderTrackingViewModel")
    public abstract ViewModel binds(OrderTrackingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same text as the map key in BindsModule.
      return "com.velrarix.feature_home.order.viewModel.OrderTrackingViewModel";
    }
  }
}
