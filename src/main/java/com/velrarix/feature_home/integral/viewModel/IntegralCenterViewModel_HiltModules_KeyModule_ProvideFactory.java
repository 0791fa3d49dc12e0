/*
 * Exposes the IntegralCenterViewModel key name as a Dagger Factory of String. get calls provide,
 * which reads KeyModule.provide and fails through checkNotNullFromProvides if that returns null.
 */
package com.velrarix.feature_home.integral.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntegralCenterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Without per-instance state, one instance serves all callers. It is built lazily when
   * InstanceHolder is first loaded.
   */
  public static IntegralCenterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(IntegralCenterViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final IntegralCenterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IntegralCenterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
