/*
 * Registers TreatHelmetViewModel for Hilt's view model lookup: BindsModule puts it into a
 * ViewModel map keyed by its fully qualified class name, and KeyModule adds that same name to a
 * set of strings.
 */
package com.velrarix.feature_work.devices.helmet.work;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TreatHelmetViewModel_HiltModules {
  private TreatHelmetViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must equal the string KeyModule provides, or the two entries will not pair up.
     */
    @Binds
    @IntoMap
    @StringKey("com.velrarix.feature_work.devices.helmet.work.TreatHelmetViewModel")
    public abstract ViewModel binds(TreatHelmetViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.velrarix.feature_work.devices.helmet.work.TreatHelmetViewModel";
    }
  }
}
