/*
 * Hands out the MyCollectionViewModel key string from a single shared factory. Both get() and
 * provide() call KeyModule.provide and fail on a null result.
 */
package com.velrarix.feature_home.my;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MyCollectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyCollectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MyCollectionViewModel_HiltModules.KeyModule.provide());
  }

  // INSTANCE is built lazily the first time create() loads this holder, and class initialization
  // guarantees it is built once.
  private static final class InstanceHolder {
    private static final MyCollectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyCollectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
