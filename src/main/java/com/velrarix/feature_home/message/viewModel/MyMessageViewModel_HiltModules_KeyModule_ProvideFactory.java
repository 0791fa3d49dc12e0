/*
 * Supplies the MyMessageViewModel key string through one shared factory object, with get() and
 * provide() both delegating to KeyModule.provide and rejecting a null result.
 */
package com.velrarix.feature_home.message.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MyMessageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyMessageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MyMessageViewModel_HiltModules.KeyModule.provide());
  }

  // The holder defers building INSTANCE until create() first touches it, and JVM class
  // initialization makes that happen exactly once.
  private static final class InstanceHolder {
    private static final MyMessageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyMessageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
