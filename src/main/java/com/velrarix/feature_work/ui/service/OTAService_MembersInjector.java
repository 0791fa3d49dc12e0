/*
 * Fills the otaConfig field of an already constructed OTAService. injectMembers pulls a value from
 * the provider on each call and writes it through the static helper, so the field must not be
 * private.
 */
package com.velrarix.feature_work.ui.service;

import com.velrarix.feature_work.devices.OTAConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OTAService_MembersInjector implements MembersInjector<OTAService> {
  private final Provider<OTAConfig> otaConfigProvider;

  public OTAService_MembersInjector(Provider<OTAConfig> otaConfigProvider) {
    this.otaConfigProvider = otaConfigProvider;
  }

  public static MembersInjector<OTAService> create(Provider<OTAConfig> otaConfigProvider) {
    return new OTAService_MembersInjector(otaConfigProvider);
  }

  @Override
  public void injectMembers(OTAService instance) {
    injectOtaConfig(instance, otaConfigProvider.get());
  }

  public static void injectOtaConfig(OTAService instance, OTAConfig otaConfig) {
    instance.otaConfig = otaConfig;
  }
}
