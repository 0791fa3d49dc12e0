/*
 * Places a HomeRepository into DeviceViewModel's repository field. injectMembers draws it from the
 * held provider, and the static injectRepository accepts it directly, as DeviceViewModel_Factory
 * does after construction.
 */
package com.velrarix.feature_home.main;

import com.velrarix.feature_home.network.HomeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceViewModel_MembersInjector implements MembersInjector<DeviceViewModel> {
  private final Provider<HomeRepository> repositoryProvider;

  public DeviceViewModel_MembersInjector(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<DeviceViewModel> create(
      Provider<HomeRepository> repositoryProvider) {
    return new DeviceViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(DeviceViewModel instance) {
    // Each call fetches from the provider again, so a repeated injection overwrites the previous
    // repository.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(DeviceViewModel instance, HomeRepository repository) {
    // The write reaches the field directly, so repository must not be private. Whatever value it
    // held before is replaced.
    instance.repository = repository;
  }
}
