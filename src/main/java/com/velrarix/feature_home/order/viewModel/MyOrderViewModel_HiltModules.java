/*
 * Registers MyOrderViewModel in two multibindings. BindsModule maps its class-name key to the view
 * model as a ViewModel, and KeyModule adds the same key string to a set of Strings.
 */
package com.velrarix.feature_home.order.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MyOrderViewModel_HiltModules {
  /**
   * Holder class only; the private constructor keeps it from being instantiated.
   */
  private MyOrderViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key duplicates the literal in KeyModule.provide below. Changing one without the other
     * makes them disagree.
     */
    @Binds
    @IntoMap
    @StringKey("com.velrarix.feature_home.order.viewModel.MyOrderViewModel")
    public abstract ViewModel binds(MyOrderViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.velrarix.feature_home.order.viewModel.MyOrderViewModel";
    }
  }
}
