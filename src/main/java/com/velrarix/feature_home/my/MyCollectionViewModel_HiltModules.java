/*
 * Adds MyCollectionViewModel to Hilt's view-model registry. BindsModule binds it into a ViewModel
 * map under its class name, and KeyModule contributes that name to a string set.
 */
package com.velrarix.feature_home.my;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyCollectionViewModel_HiltModules {
  private MyCollectionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Uses the same literal that KeyModule.provide returns, so the map key and the set entry must
     * be changed together.
     */
    @Binds
    @IntoMap
    @StringKey("com.velrarix.feature_home.my.MyCollectionViewModel")
    public abstract ViewModel binds(MyCollectionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @SuppressWarnings("KotlinInternal")
    public static String provide() {
      return "com.velrarix.feature_home.my.MyCollectionViewModel";
    }
  }
}
