/*
 * Supplies the KeyModule string to Dagger as a Factory; get() and the static provide() return the
 * same value.
 */
package com.velrarix.feature_home.coupon;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyCouponViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyCouponViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns one shared instance, created when InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module's method returns null.
    return Preconditions.checkNotNullFromProvides(MyCouponViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MyCouponViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyCouponViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
