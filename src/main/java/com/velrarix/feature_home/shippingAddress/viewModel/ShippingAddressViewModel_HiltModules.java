/*
 * Registers ShippingAddressViewModel with Hilt's view-model lookup. BindsModule binds it into a
 * string-keyed ViewModel map, and KeyModule contributes the matching key string to a set.
 */
package com.velrarix.feature_home.shippingAddress.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ShippingAddressViewModel_HiltModules {
  private ShippingAddressViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must equal the string that KeyModule returns below, or the map entry and the
     * set entry no longer correspond.
     */
    @Binds
    @IntoMap
    @StringKey("com.velrarix.feature_home.shippingAddress.viewModel.ShippingAddressViewModel")
    public abstract ViewModel binds(ShippingAddressViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.velrarix.feature_home.shippingAddress.viewModel.ShippingAddressViewModel";
    }
  }
}
