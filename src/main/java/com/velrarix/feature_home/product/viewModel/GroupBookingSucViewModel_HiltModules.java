/*
 * Registers GroupBookingSucViewModel with Hilt under its fully qualified class name. KeyModule
 * adds that name to a set of strings, and BindsModule puts the view model into a map of ViewModel
 * keyed by the same name.
 */
package com.velrarix.feature_home.product.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GroupBookingSucViewModel_HiltModules {
  private GroupBookingSucViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.velrarix.feature_home.product.viewModel.GroupBookingSucViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey must equal the string from KeyModule.provide character for character, or the
     * set entry and the map entry no longer pair up.
     */
    @Binds
    @IntoMap
    @StringKey("com.velrarix.feature_home.product.viewModel.GroupBookingSucViewModel")
    public abstract ViewModel binds(GroupBookingSucViewModel viewModel);
  }
}
