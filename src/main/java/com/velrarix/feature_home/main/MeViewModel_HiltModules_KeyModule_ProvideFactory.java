/*
 * Exposes MeViewModel's key name as a Dagger Factory of String, sharing one lazily created factory
 * instance.
 */
package com.velrarix.feature_home.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null returned from KeyModule.provide makes checkNotNullFromProvides fail, so no null
    // reaches the set.
    return Preconditions.checkNotNullFromProvides(MeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Class initialization of this holder runs on the first create call, creating INSTANCE once.
   */
  private static final class InstanceHolder {
    private static final MeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
