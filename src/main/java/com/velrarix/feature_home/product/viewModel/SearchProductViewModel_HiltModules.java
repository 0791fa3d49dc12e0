/*
 * Registers SearchProductViewModel with Hilt's view model lookup. BindsModule maps its fully
 * qualified class name to the instance as a ViewModel, and KeyModule contributes the same name to
 * a set of keys.
 */
package com.velrarix.feature_home.product.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SearchProductViewModel_HiltModules {
  private SearchProductViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey value must stay identical to KeyModule's returned string, or the map entry and
     * the key set will describe different classes.
     */
    @Binds
    @IntoMap
    @StringKey("com.velrarix.feature_home.product.viewModel.SearchProductViewModel")
    public abstract ViewModel binds(SearchProductViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.velrarix.feature_home.product.viewModel.SearchProductViewModel";
    }
  }
}
