/*
 * Exposes KeyModule's key string as a Factory. get() delegates to the static provide(), which
 * passes the module's result through Dagger's check that a @Provides method did not return null.
 */
package com.velrarix.feature_home.seckill;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SeckillViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SeckillViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SeckillViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the JVM creates the single shared instance the first time create() touches this
   * class.
   */
  private static final class InstanceHolder {
    private static final SeckillViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SeckillViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
