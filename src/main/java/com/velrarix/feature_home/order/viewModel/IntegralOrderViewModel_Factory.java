/*
 * Creates IntegralOrderViewModel for Dagger. Each get() obtains a HomeRepository from the stored
 * provider and hands it to the constructor through newInstance.
 */
package com.velrarix.feature_home.order.viewModel;

import com.velrarix.feature_home.network.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IntegralOrderViewModel_Factory implements Factory<IntegralOrderViewModel> {
  private final Provider<HomeRepository> homeRepositoryProvider;

  public IntegralOrderViewModel_Factory(Provider<HomeRepository> homeRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public IntegralOrderViewModel get() {
    // Every call builds a new view model, and whether the repositories are shared depends on the
    // scope of the HomeRepository binding.
    return newInstance(homeRepositoryProvider.get());
  }

  public static IntegralOrderViewModel_Factory create(
      Provider<HomeRepository> homeRepositoryProvider) {
    return new IntegralOrderViewModel_Factory(homeRepositoryProvider);
  }

  // Builds the view model directly from a repository the caller supplies, skipping the provider.
  public static IntegralOrderViewModel newInstance(HomeRepository homeRepository) {
    return new IntegralOrderViewModel(homeRepository);
  }
}
