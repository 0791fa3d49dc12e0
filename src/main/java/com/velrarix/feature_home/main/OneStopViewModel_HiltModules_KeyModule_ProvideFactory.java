/*
 * Provides the OneStopViewModel key string through a Dagger Factory. get forwards to provide,
 * which returns KeyModule.provide after checkNotNullFromProvides rules out null.
 */
package com.velrarix.feature_home.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OneStopViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Stateless, so one lazily created instance from InstanceHolder is shared by all callers.
   */
  public static OneStopViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OneStopViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OneStopViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OneStopViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
