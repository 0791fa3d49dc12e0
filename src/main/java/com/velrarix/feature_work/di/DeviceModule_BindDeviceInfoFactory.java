/*
 * Builds a DeviceInfo on every get() by pulling a string from snProvider and passing it to
 * DeviceModule.bindDeviceInfo; create() makes a new factory for each provider.
 */
package com.velrarix.feature_work.di;

import com.velrarix.feature_work.devices.DeviceInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceModule_BindDeviceInfoFactory implements Factory<DeviceInfo> {
  private final Provider<String> snProvider;

  public DeviceModule_BindDeviceInfoFactory(Provider<String> snProvider) {
    this.snProvider = snProvider;
  }

  @Override
  public DeviceInfo get() {
    return bindDeviceInfo(snProvider.get());
  }

  public static DeviceModule_BindDeviceInfoFactory create(Provider<String> snProvider) {
    return new DeviceModule_BindDeviceInfoFactory(snProvider);
  }

  public static DeviceInfo bindDeviceInfo(String sn) {
    // A null from the module method raises a NullPointerException here rather than reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(DeviceModule.INSTANCE.bindDeviceInfo(sn));
  }
}
