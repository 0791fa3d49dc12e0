/*
 * Supplies an `EffectRepository` from `EffectRepositoryModule.defaultRepository()` through
 * Dagger's `Factory` interface; `create` wraps a module and `get` delegates to the static method.
 */
package com.velrarix.feature_work.devices.base.effect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EffectRepositoryModule_DefaultRepositoryFactory implements Factory<EffectRepository> {
  private final EffectRepositoryModule module;

  public EffectRepositoryModule_DefaultRepositoryFactory(EffectRepositoryModule module) {
    this.module = module;
  }

  @Override
  public EffectRepository get() {
    return defaultRepository(module);
  }

  public static EffectRepositoryModule_DefaultRepositoryFactory create(EffectRepositoryModule module) {
    return new EffectRepositoryModule_DefaultRepositoryFactory(module);
  }

  /**
   * Calls the module on every invocation, with no caching, and throws if the module returns null.
   */
  public static EffectRepository defaultRepository(EffectRepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.defaultRepository());
  }
}
