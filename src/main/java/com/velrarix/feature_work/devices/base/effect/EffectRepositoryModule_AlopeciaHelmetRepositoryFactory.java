/*
 * Supplies an `EffectRepository` from `EffectRepositoryModule.alopeciaHelmetRepository()` through
 * Dagger's `Factory` interface; `create` wraps a module and `get` delegates to the static method.
 */
package com.velrarix.feature_work.devices.base.effect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EffectRepositoryModule_AlopeciaHelmetRepositoryFactory implements Factory<EffectRepository> {
  private final EffectRepositoryModule module;

  public EffectRepositoryModule_AlopeciaHelmetRepositoryFactory(EffectRepositoryModule module) {
    this.module = module;
  }

  @Override
  public EffectRepository get() {
    return alopeciaHelmetRepository(module);
  }

  public static EffectRepositoryModule_AlopeciaHelmetRepositoryFactory create(
      EffectRepositoryModule module) {
    return new EffectRepositoryModule_AlopeciaHelmetRepositoryFactory(module);
  }

  /**
   * Calls the module on every invocation, with no caching, and throws if the module returns null.
   */
  public static EffectRepository alopeciaHelmetRepository(EffectRepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.alopeciaHelmetRepository());
  }
}
