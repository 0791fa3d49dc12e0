/*
 * Builds IntegralProductsViewModel instances for Dagger by taking a HomeRepository from the stored
 * provider and handing it to the constructor. Each get call creates a new view model. The static
 * create and newInstance methods build the factory or the view model without going through get.
 */
package com.velrarix.feature_home.integral.viewModel;

import com.velrarix.feature_home.network.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntegralProductsViewModel_Factory implements Factory<IntegralProductsViewModel> {
  private final Provider<HomeRepository> homeRepositoryProvider;

  public IntegralProductsViewModel_Factory(Provider<HomeRepository> homeRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public IntegralProductsViewModel get() {
    // The repository is looked up at each call, not when the factory is built, so whether
    // instances share a repository depends on how the provider is scoped.
    return newInstance(homeRepositoryProvider.get());
  }

  public static IntegralProductsViewModel_Factory create(
      Provider<HomeRepository> homeRepositoryProvider) {
    return new IntegralProductsViewModel_Factory(homeRepositoryProvider);
  }

  public static IntegralProductsViewModel newInstance(HomeRepository homeRepository) {
    return new IntegralProductsViewModel(homeRepository);
  }
}
