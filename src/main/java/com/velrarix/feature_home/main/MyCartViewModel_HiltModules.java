/*
 * Registers MyCartViewModel with Dagger under its fully qualified class name. BindsModule adds it
 * to the String-keyed ViewModel map, and KeyModule adds the same name to a set of Strings.
 */
package com.velrarix.feature_home.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MyCartViewModel_HiltModules {
  private MyCartViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal the string KeyModule returns, so renaming or moving the class means
     * updating both literals together.
     */
    @Binds
    @IntoMap
    @StringKey("com.velrarix.feature_home.main.MyCartViewModel")
    public abstract ViewModel binds(MyCartViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.velrarix.feature_home.main.MyCartViewModel";
    }
  }
}
