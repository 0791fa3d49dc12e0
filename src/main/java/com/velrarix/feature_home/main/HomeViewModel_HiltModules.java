/*
 * Registers HomeViewModel with Dagger by its fully qualified class name. BindsModule binds it into
 * the String-keyed ViewModel map, and KeyModule adds the identical name to a String set.
 */
package com.velrarix.feature_home.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key here and KeyModule's returned string must match exactly. Changing the class name or
     * package requires editing both.
     */
    @Binds
    @IntoMap
    @StringKey("com.velrarix.feature_home.main.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.velrarix.feature_home.main.HomeViewModel";
    }
  }
}
