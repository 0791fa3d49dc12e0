/*
 * Produces OneStopViewModel objects for Dagger: get asks the stored provider for a HomeRepository
 * each time and passes it to newInstance, which constructs a new view model per call.
 */
package com.velrarix.feature_home.main;

import com.velrarix.feature_home.network.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OneStopViewModel_Factory implements Factory<OneStopViewModel> {
  private final Provider<HomeRepository> repositoryProvider;

  public OneStopViewModel_Factory(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OneStopViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Stores the provider only; obtaining the repository waits until get.
   */
  public static OneStopViewModel_Factory create(Provider<HomeRepository> repositoryProvider) {
    return new OneStopViewModel_Factory(repositoryProvider);
  }

  /**
   * Builds the view model straight from a ready HomeRepository, with no provider involved.
   */
  public static OneStopViewModel newInstance(HomeRepository repository) {
    return new OneStopViewModel(repository);
  }
}
