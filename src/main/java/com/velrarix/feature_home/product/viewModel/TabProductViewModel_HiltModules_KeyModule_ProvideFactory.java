/*
 * Exposes TabProductViewModel's key string as a Factory, served by a single lazily created
 * instance.
 */
package com.velrarix.feature_home.product.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TabProductViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TabProductViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide ever returns null, so callers of get can rely on a non-null key.
    return Preconditions.checkNotNullFromProvides(TabProductViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder idiom creates INSTANCE on the first create call and shares it afterwards.
     */
    private static final TabProductViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TabProductViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
