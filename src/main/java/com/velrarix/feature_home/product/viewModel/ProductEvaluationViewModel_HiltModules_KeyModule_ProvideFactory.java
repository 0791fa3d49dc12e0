/*
 * Wraps the ProductEvaluationViewModel key string in a Factory. The create method returns one
 * shared instance from the lazily loaded InstanceHolder, and both get and provide return
 * KeyModule's value.
 */
package com.velrarix.feature_home.product.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductEvaluationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProductEvaluationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers always receive a non-null key.
    return Preconditions.checkNotNullFromProvides(ProductEvaluationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ProductEvaluationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductEvaluationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
