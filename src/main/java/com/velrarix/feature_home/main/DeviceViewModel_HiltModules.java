/*
 * Registers DeviceViewModel with Dagger under its fully qualified name. BindsModule puts it into
 * the String-keyed ViewModel map, and KeyModule contributes the same name to a String set.
 */
package com.velrarix.feature_home.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DeviceViewModel_HiltModules {
  private DeviceViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must equal the string KeyModule returns, so a rename or package move has to
     * update both literals.
     */
    @Binds
    @IntoMap
    @StringKey("com.velrarix.feature_home.main.DeviceViewModel")
    public abstract ViewModel binds(DeviceViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.velrarix.feature_home.main.DeviceViewModel";
    }
  }
}
