/*
 * Exposes KeyModule's MyIntegralViewModel key string as a Dagger factory. The factory holds no
 * state, so one lazily created instance serves every create call.
 */
package com.velrarix.feature_home.integral.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyIntegralViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyIntegralViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provides method returns null, so a null key fails
    // here rather than entering the set.
    return Preconditions.checkNotNullFromProvides(MyIntegralViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: INSTANCE is created only when create first loads this class, and JVM class
   * initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final MyIntegralViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyIntegralViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
