/*
 * Dagger factory for the String returned by EvaluationViewModel_HiltModules.KeyModule.provide().
 * One shared instance is created lazily by a nested holder class, and both get() and the static
 * provide() pass the value through a non-null check that throws if the module returns null.
 */
package com.velrarix.feature_home.evaluation.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EvaluationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EvaluationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EvaluationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EvaluationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EvaluationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
