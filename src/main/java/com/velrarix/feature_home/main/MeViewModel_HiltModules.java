/*
 * Registers MeViewModel with Dagger under its fully qualified name. BindsModule puts it into the
 * String-keyed ViewModel map, and KeyModule adds that same name to a String set.
 */
package com.velrarix.feature_home.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MeViewModel_HiltModules {
  private MeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key must stay identical to the string KeyModule returns. Both literals change together
     * if the class moves or is renamed.
     */
    @Binds
    @IntoMap
    @StringKey("com.velrarix.feature_home.main.MeViewModel")
    public abstract ViewModel binds(MeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.velrarix.feature_home.main.MeViewModel";
    }
  }
}
