/*
 * Builds ExchangeRecordViewModel instances for Dagger by pulling a HomeRepository from the stored
 * provider and passing it to the constructor. Each get call creates a new view model. The static
 * create and newInstance methods build the factory or the view model directly.
 */
package com.velrarix.feature_home.integral.viewModel;

import com.velrarix.feature_home.network.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExchangeRecordViewModel_Factory implements Factory<ExchangeRecordViewModel> {
  private final Provider<HomeRepository> repositoryProvider;

  public ExchangeRecordViewModel_Factory(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ExchangeRecordViewModel get() {
    // The repository is fetched at call time, not when the factory is built, so the provider's own
    // scoping decides whether view models share one repository.
    return newInstance(repositoryProvider.get());
  }

  public static ExchangeRecordViewModel_Factory create(
      Provider<HomeRepository> repositoryProvider) {
    return new ExchangeRecordViewModel_Factory(repositoryProvider);
  }

  public static ExchangeRecordViewModel newInstance(HomeRepository repository) {
    return new ExchangeRecordViewModel(repository);
  }
}
