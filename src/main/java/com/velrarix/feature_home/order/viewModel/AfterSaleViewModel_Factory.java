/*
 * Produces AfterSaleViewModel for Dagger: get() draws a HomeRepository from the stored provider
 * and passes it to the constructor through newInstance.
 */
package com.velrarix.feature_home.order.viewModel;

import com.velrarix.feature_home.network.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AfterSaleViewModel_Factory implements Factory<AfterSaleViewModel> {
  private final Provider<HomeRepository> homeRepositoryProvider;

  public AfterSaleViewModel_Factory(Provider<HomeRepository> homeRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public AfterSaleViewModel get() {
    // A new view model is built on every call, and the repository it receives depends on how the
    // HomeRepository binding is scoped.
    return newInstance(homeRepositoryProvider.get());
  }

  public static AfterSaleViewModel_Factory create(
      Provider<HomeRepository> homeRepositoryProvider) {
    return new AfterSaleViewModel_Factory(homeRepositoryProvider);
  }

  // Lets callers build the view model directly with a repository they supply, without going
  // through a provider.
  public static AfterSaleViewModel newInstance(HomeRepository homeRepository) {
    return new AfterSaleViewModel(homeRepository);
  }
}
