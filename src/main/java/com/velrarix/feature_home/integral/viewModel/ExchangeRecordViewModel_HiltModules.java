/*
 * Registers ExchangeRecordViewModel with Hilt. BindsModule adds it to a map of ViewModel keyed by
 * its fully qualified class name. KeyModule adds that same name to a set of strings. Both hold the
 * identical literal, so renaming or moving the class means updating both together.
 */
package com.velrarix.feature_home.integral.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ExchangeRecordViewModel_HiltModules {
  private ExchangeRecordViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds only aliases the injectable ExchangeRecordViewModel as a ViewModel map entry; Dagger
     * builds it through its own factory, and this abstract method has no body.
     */
    @Binds
    @IntoMap
    @StringKey("com.velrarix.feature_home.integral.viewModel.ExchangeRecordViewModel")
    public abstract ViewModel binds(ExchangeRecordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.velrarix.feature_home.integral.viewModel.ExchangeRecordViewModel";
    }
  }
}
