/*
 * Supplies TreatHelmetViewModel to Dagger: each get() builds a new view model through its
 * no-argument constructor, while create() always returns the one factory held lazily in
 * InstanceHolder.
 */
package com.velrarix.feature_work.devices.helmet.work;

import dagger.internal.Factory;

public final class TreatHelmetViewModel_Factory implements Factory<TreatHelmetViewModel> {
  @Override
  public TreatHelmetViewModel get() {
    return newInstance();
  }

  public static TreatHelmetViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TreatHelmetViewModel newInstance() {
    return new TreatHelmetViewModel();
  }

  private static final class InstanceHolder {
    private static final TreatHelmetViewModel_Factory INSTANCE = new TreatHelmetViewModel_Factory();
  }
}
