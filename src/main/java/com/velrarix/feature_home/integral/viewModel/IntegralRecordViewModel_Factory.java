/*
 * Builds IntegralRecordViewModel instances for Dagger by fetching a HomeRepository from the stored
 * provider and passing it to the constructor. Each get call creates a new view model. The static
 * create and newInstance methods build the factory or the view model directly.
 */
package com.velrarix.feature_home.integral.viewModel;

import com.velrarix.feature_home.network.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntegralRecordViewModel_Factory implements Factory<IntegralRecordViewModel> {
  private final Provider<HomeRepository> repositoryProvider;

  public IntegralRecordViewModel_Factory(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IntegralRecordViewModel get() {
    // The repository is fetched at call time rather than at construction, so the provider's
    // scoping decides whether view models share a repository.
    return newInstance(repositoryProvider.get());
  }

  public static IntegralRecordViewModel_Factory create(
      Provider<HomeRepository> repositoryProvider) {
    return new IntegralRecordViewModel_Factory(repositoryProvider);
  }

  public static IntegralRecordViewModel newInstance(HomeRepository repository) {
    return new IntegralRecordViewModel(repository);
  }
}
