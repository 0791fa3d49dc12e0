/*
 * Registers AfterSaleViewModel with Hilt's view-model lookup. BindsModule places it in a ViewModel
 * map keyed by its class name, and KeyModule puts the same name into a string set.
 */
package com.velrarix.feature_home.order.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AfterSaleViewModel_HiltModules {
  private AfterSaleViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key here and the string returned by KeyModule.provide are the same literal and must stay
     * identical.
     */
    @Binds
    @IntoMap
    @StringKey("com.velrarix.feature_home.order.viewModel.AfterSaleViewModel")
    public abstract ViewModel binds(AfterSaleViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @SuppressWarnings("KotlinInternal")
    public static String provide() {
      return "com.velrarix.feature_home.order.viewModel.AfterSaleViewModel";
    }
  }
}
