/*
 * Registers CartViewModel with Dagger under its fully qualified class name. BindsModule adds it to
 * a String-keyed map of ViewModel, and KeyModule adds the same name to a set of Strings.
 */
package com.velrarix.feature_home.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CartViewModel_HiltModules {
  private CartViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key and the string KeyModule returns must stay identical, so moving or renaming the
     * class means changing both literals together.
     */
    @Binds
    @IntoMap
    @StringKey("com.velrarix.feature_home.main.CartViewModel")
    public abstract ViewModel binds(CartViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.velrarix.feature_home.main.CartViewModel";
    }
  }
}
