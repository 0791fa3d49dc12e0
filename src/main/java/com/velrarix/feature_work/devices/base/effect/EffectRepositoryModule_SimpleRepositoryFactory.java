/*
 * Supplies an `EffectRepository` from `EffectRepositoryModule.simpleRepository()` through Dagger's
 * `Factory` interface; `create` wraps a module and `get` delegates to the static method.
 */
package com.velrarix.feature_work.devices.base.effect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EffectRepositoryModule_SimpleRepositoryFactory implements Factory<EffectRepository> {
  private final EffectRepositoryModule module;

  public EffectRepositoryModule_SimpleRepositoryFactory(EffectRepositoryModule module) {
    this.module = module;
  }

  @Override
  public EffectRepository get() {
    return simpleRepository(module);
  }

  public static EffectRepositoryModule_SimpleRepositoryFactory create(EffectRepositoryModule module) {
    return new EffectRepositoryModule_SimpleRepositoryFactory(module);
  }

  /**
   * Calls the module on every invocation, with no caching, and throws if the module returns null.
   */
  public static EffectRepository simpleRepository(EffectRepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.simpleRepository());
  }
}
