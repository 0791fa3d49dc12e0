/*
 * Registers OrderPayViewModel in two multibindings. BindsModule maps its class-name key to it as a
 * ViewModel, and KeyModule adds the same key to a set of Strings.
 */
package com.velrarix.feature_home.order.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OrderPayViewModel_HiltModules {
  private OrderPayViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key here must stay textually equal to the literal in KeyModule.provide.
     */
    @Binds
    @IntoMap
    @StringKey("com.velrarix.feature_home.order.viewModel.OrderPayViewModel")
    public abstract ViewModel binds(OrderPayViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same string as the BindsModule map key.
      return "com.velrarix.feature_home.order.viewModel.OrderPayViewModel";
    }
  }
}
