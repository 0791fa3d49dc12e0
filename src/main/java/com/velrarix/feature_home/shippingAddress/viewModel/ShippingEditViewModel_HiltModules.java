/*
 * Registers ShippingEditViewModel with Hilt's view-model lookup. BindsModule binds it into a
 * string-keyed ViewModel map, and KeyModule adds the same key string to a set.
 */
package com.velrarix.feature_home.shippingAddress.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ShippingEditViewModel_HiltModules {
  private ShippingEditViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key has to stay identical to the string that KeyModule returns below, or the map
     * entry and the set entry fall out of step.
     */
    @Binds
    @IntoMap
    @StringKey("com.velrarix.feature_home.shippingAddress.viewModel.ShippingEditViewModel")
    public abstract ViewModel binds(ShippingEditViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.velrarix.feature_home.shippingAddress.viewModel.ShippingEditViewModel";
    }
  }
}
