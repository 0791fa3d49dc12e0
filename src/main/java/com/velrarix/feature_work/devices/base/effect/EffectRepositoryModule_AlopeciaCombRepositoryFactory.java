/*
 * Supplies an `EffectRepository` from `EffectRepositoryModule.alopeciaCombRepository()` through
 * Dagger's `Factory` interface; `create` wraps a module and `get` delegates to the static method.
 */
package com.velrarix.feature_work.devices.base.effect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EffectRepositoryModule_AlopeciaCombRepositoryFactory implements Factory<EffectRepository> {
  private final EffectRepositoryModule module;

  public EffectRepositoryModule_AlopeciaCombRepositoryFactory(EffectRepositoryModule module) {
    this.module = module;
  }

  @Override
  public EffectRepository get() {
    return alopeciaCombRepository(module);
  }

  public static EffectRepositoryModule_AlopeciaCombRepositoryFactory create(
      EffectRepositoryModule module) {
    return new EffectRepositoryModule_AlopeciaCombRepositoryFactory(module);
  }

  /**
   * Calls the module on every invocation, with no caching, and throws if the module returns null.
   */
  public static EffectRepository alopeciaCombRepository(EffectRepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.alopeciaCombRepository());
  }
}
