/*
 * Wraps KeyModule.provide() as a Dagger Factory of the view model's key string, sharing one
 * factory instance through InstanceHolder.
 */
package com.velrarix.feature_work.devices.helmet.work;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TreatHelmetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TreatHelmetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // instead of passing null on.
    return Preconditions.checkNotNullFromProvides(TreatHelmetViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TreatHelmetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TreatHelmetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
