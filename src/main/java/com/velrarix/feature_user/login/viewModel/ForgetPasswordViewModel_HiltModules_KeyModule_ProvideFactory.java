/*
 * A Dagger Factory for the String returned by
 * ForgetPasswordViewModel_HiltModules.KeyModule.provide(); get() calls the static provide(), which
 * throws if that value is null.
 */
package com.velrarix.feature_user.login.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForgetPasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ForgetPasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The one stateless shared instance, created when InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ForgetPasswordViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ForgetPasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ForgetPasswordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
