/*
 * Supplies the GroupBookingViewModel key string as a Dagger Factory. Both get and provide delegate
 * to KeyModule.provide, and checkNotNullFromProvides rejects a null result.
 */
package com.velrarix.feature_home.groupbooking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GroupBookingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * The factory holds no state, so every call returns one shared instance. The holder class
   * creates that instance lazily, on first access.
   */
  public static GroupBookingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GroupBookingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final GroupBookingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GroupBookingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
