/*
 * Builds a DeviceTypeHelmet on every get() by pulling a string from snProvider and passing it to
 * DeviceModule.bindDeviceType; create() makes a new factory for each provider.
 */
package com.velrarix.feature_work.di;

import com.velrarix.feature_work.devices.helmet.DeviceTypeHelmet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceModule_BindDeviceTypeFactory implements Factory<DeviceTypeHelmet> {
  private final Provider<String> snProvider;

  public DeviceModule_BindDeviceTypeFactory(Provider<String> snProvider) {
    this.snProvider = snProvider;
  }

  @Override
  public DeviceTypeHelmet get() {
    return bindDeviceType(snProvider.get());
  }

  public static DeviceModule_BindDeviceTypeFactory create(Provider<String> snProvider) {
    return new DeviceModule_BindDeviceTypeFactory(snProvider);
  }

  public static DeviceTypeHelmet bindDeviceType(String sn) {
    // A null from the module method raises a NullPointerException here rather than reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(DeviceModule.INSTANCE.bindDeviceType(sn));
  }
}
