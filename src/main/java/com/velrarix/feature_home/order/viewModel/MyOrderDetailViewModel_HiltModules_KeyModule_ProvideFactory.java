/*
 * Supplies the MyOrderDetailViewModel key string as a Factory of String. Both get and the static
 * provide read KeyModule.provide and reject a null result. One shared instance is handed out by
 * create.
 */
package com.velrarix.feature_home.order.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyOrderDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the single instance held by InstanceHolder. The factory has no fields, so every caller
   * gets the same object.
   */
  public static MyOrderDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws instead of passing on a null key.
    return Preconditions.checkNotNullFromProvides(MyOrderDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MyOrderDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyOrderDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
