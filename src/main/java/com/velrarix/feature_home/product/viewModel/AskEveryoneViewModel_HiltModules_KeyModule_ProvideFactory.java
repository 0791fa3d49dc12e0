/*
 * Supplies the AskEveryoneViewModel key string as a Factory. The create method returns one shared
 * instance, held lazily in InstanceHolder, and provide delegates to KeyModule.provide.
 */
package com.velrarix.feature_home.product.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AskEveryoneViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AskEveryoneViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(AskEveryoneViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AskEveryoneViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AskEveryoneViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
