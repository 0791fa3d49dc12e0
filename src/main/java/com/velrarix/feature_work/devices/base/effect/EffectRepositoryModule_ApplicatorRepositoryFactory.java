/*
 * Supplies an EffectRepository to Dagger by calling the module's applicatorRepository method and
 * rejecting a null result.
 */
package com.velrarix.feature_work.devices.base.effect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EffectRepositoryModule_ApplicatorRepositoryFactory implements Factory<EffectRepository> {
  private final EffectRepositoryModule module;

  public EffectRepositoryModule_ApplicatorRepositoryFactory(EffectRepositoryModule module) {
    this.module = module;
  }

  @Override
  public EffectRepository get() {
    // Calls the module method on every get, and this class keeps no instance of its own.
    return applicatorRepository(module);
  }

  public static EffectRepositoryModule_ApplicatorRepositoryFactory create(EffectRepositoryModule module) {
    return new EffectRepositoryModule_ApplicatorRepositoryFactory(module);
  }

  public static EffectRepository applicatorRepository(EffectRepositoryModule instance) {
    // checkNotNullFromProvides throws if the module returns null, so anything injected from here
    // never receives a null repository.
    return Preconditions.checkNotNullFromProvides(instance.applicatorRepository());
  }
}
