/*
 * Adds IntegralCenterViewModel to Dagger multibindings, keyed by its fully qualified class name.
 * BindsModule puts the view model, typed as ViewModel, into a string-keyed map, while KeyModule
 * contributes the same name to a string set.
 */
package com.velrarix.feature_home.integral.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class IntegralCenterViewModel_HiltModules {
  private IntegralCenterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this key identical to the string returned by KeyModule.provide, so the map and set
     * entries stay aligned.
     */
    @Binds
    @IntoMap
    @StringKey("com.velrarix.feature_home.integral.viewModel.IntegralCenterViewModel")
    public abstract ViewModel binds(IntegralCenterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.velrarix.feature_home.integral.viewModel.IntegralCenterViewModel";
    }
  }
}
