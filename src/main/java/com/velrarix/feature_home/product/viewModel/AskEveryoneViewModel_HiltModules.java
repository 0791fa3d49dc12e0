/*
 * Registers AskEveryoneViewModel with Hilt's view model lookup. BindsModule places it in a
 * ViewModel map under its fully qualified class name, and KeyModule adds that same name to a set
 * of keys.
 */
package com.velrarix.feature_home.product.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AskEveryoneViewModel_HiltModules {
  private AskEveryoneViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this key identical to the string that KeyModule returns, so the map entry and the key
     * set stay paired.
     */
    @Binds
    @IntoMap
    @StringKey("com.velrarix.feature_home.product.viewModel.AskEveryoneViewModel")
    public abstract ViewModel binds(AskEveryoneViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.velrarix.feature_home.product.viewModel.AskEveryoneViewModel";
    }
  }
}
