/*
 * Registers MyCouponViewModel with Hilt through two modules. BindsModule puts the injected
 * instance into a ViewModel map keyed by a String, and KeyModule adds that same String to a set.
 */
package com.velrarix.feature_home.coupon;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MyCouponViewModel_HiltModules {
  private MyCouponViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.velrarix.feature_home.coupon.MyCouponViewModel")
    public abstract ViewModel binds(MyCouponViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This is the same string as the @StringKey on binds(), which pairs this set entry with that
      // map entry.
      return "com.velrarix.feature_home.coupon.MyCouponViewModel";
    }
  }
}
