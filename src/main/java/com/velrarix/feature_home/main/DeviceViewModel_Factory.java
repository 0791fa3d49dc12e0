/*
 * Builds DeviceViewModel objects for Dagger. It calls the no-argument constructor, then fills the
 * repository field through DeviceViewModel_MembersInjector using a HomeRepository from the
 * provider.
 */
package com.velrarix.feature_home.main;

import com.velrarix.feature_home.network.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceViewModel_Factory implements Factory<DeviceViewModel> {
  private final Provider<HomeRepository> repositoryProvider;

  public DeviceViewModel_Factory(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeviceViewModel get() {
    DeviceViewModel instance = newInstance();
    // Because injection follows construction, the repository field is still unset while
    // DeviceViewModel's constructor runs. Each get asks the provider once.
    DeviceViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static DeviceViewModel_Factory create(Provider<HomeRepository> repositoryProvider) {
    return new DeviceViewModel_Factory(repositoryProvider);
  }

  public static DeviceViewModel newInstance() {
    return new DeviceViewModel();
  }
}
