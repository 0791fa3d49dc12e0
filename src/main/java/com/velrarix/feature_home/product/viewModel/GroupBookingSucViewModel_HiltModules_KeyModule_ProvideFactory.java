/*
 * Supplies the view model's key string from KeyModule.provide through one shared Factory instance.
 */
package com.velrarix.feature_home.product.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GroupBookingSucViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GroupBookingSucViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provides method returns null, so get never hands out
    // a null key.
    return Preconditions.checkNotNullFromProvides(GroupBookingSucViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * By the JVM's class initialization rules, the holder class delays building INSTANCE until
   * create first touches it.
   */
  private static final class InstanceHolder {
    private static final GroupBookingSucViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GroupBookingSucViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
