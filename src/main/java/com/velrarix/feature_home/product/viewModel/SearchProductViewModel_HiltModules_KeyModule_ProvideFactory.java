/*
 * Provides the SearchProductViewModel key string as a Factory. The create method returns the
 * single InstanceHolder instance, and provide forwards to KeyModule.provide with a null check.
 */
package com.velrarix.feature_home.product.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchProductViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SearchProductViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails with a NullPointerException if KeyModule.provide returns null, instead of returning a
    // null key.
    return Preconditions.checkNotNullFromProvides(SearchProductViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SearchProductViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchProductViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
