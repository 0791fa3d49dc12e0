/*
 * Supplies an `EffectRepository` from `EffectRepositoryModule.whiteCombRepository()` through
 * Dagger's `Factory` interface; `create` wraps a module and `get` delegates to the static method.
 */
package com.velrarix.feature_work.devices.base.effect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EffectRepositoryModule_WhiteCombRepositoryFactory implements Factory<EffectRepository> {
  private final EffectRepositoryModule module;

  public EffectRepositoryModule_WhiteCombRepositoryFactory(EffectRepositoryModule module) {
    this.module = module;
  }

  @Override
  public EffectRepository get() {
    return whiteCombRepository(module);
  }

  public static EffectRepositoryModule_WhiteCombRepositoryFactory create(
      EffectRepositoryModule module) {
    return new EffectRepositoryModule_WhiteCombRepositoryFactory(module);
  }

  /**
   * Calls the module on every invocation, with no caching, and throws if the module returns null.
   */
  public static EffectRepository whiteCombRepository(EffectRepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.whiteCombRepository());
  }
}
