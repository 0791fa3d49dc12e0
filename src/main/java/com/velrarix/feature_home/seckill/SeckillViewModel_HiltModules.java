/*
 * Registers SeckillViewModel with Hilt's view-model lookup. BindsModule puts the view model into a
 * string-keyed ViewModel map, and KeyModule adds the same key string to a set.
 */
package com.velrarix.feature_home.seckill;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SeckillViewModel_HiltModules {
  private SeckillViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key repeats the string that KeyModule adds to the set below, and the two must stay
     * identical.
     */
    @Binds
    @IntoMap
    @StringKey("com.velrarix.feature_home.seckill.SeckillViewModel")
    public abstract ViewModel binds(SeckillViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.velrarix.feature_home.seckill.SeckillViewModel";
    }
  }
}
