/*
 * Registers BuyShowViewModel with Hilt's view model lookup. BindsModule maps the class name to the
 * instance as a ViewModel, and KeyModule contributes that same class name to a string set.
 */
package com.velrarix.feature_home.product.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BuyShowViewModel_HiltModules {
  private BuyShowViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the string that KeyModule returns must remain the same text so the two
     * registrations line up.
     */
    @Binds
    @IntoMap
    @StringKey("com.velrarix.feature_home.product.viewModel.BuyShowViewModel")
    public abstract ViewModel binds(BuyShowViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.velrarix.feature_home.product.viewModel.BuyShowViewModel";
    }
  }
}
