/*
 * Wraps MyCartViewModel's key name in a Dagger Factory of String, with one shared instance created
 * lazily by a holder class.
 */
package com.velrarix.feature_home.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyCartViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyCartViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides fails if provide returns null, which keeps nulls out of the key
    // set.
    return Preconditions.checkNotNullFromProvides(MyCartViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder initializes only when create first reads it, so INSTANCE is built once.
   */
  private static final class InstanceHolder {
    private static final MyCartViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyCartViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
