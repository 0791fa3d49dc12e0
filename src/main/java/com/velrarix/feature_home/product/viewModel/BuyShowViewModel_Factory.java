/*
 * Creates a new BuyShowViewModel on each get call. It passes the HomeRepository from the stored
 * provider into the constructor, so the repository is available before any constructor code runs.
 */
package com.velrarix.feature_home.product.viewModel;

import com.velrarix.feature_home.network.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuyShowViewModel_Factory implements Factory<BuyShowViewModel> {
  private final Provider<HomeRepository> homeRepositoryProvider;

  public BuyShowViewModel_Factory(Provider<HomeRepository> homeRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public BuyShowViewModel get() {
    return newInstance(homeRepositoryProvider.get());
  }

  public static BuyShowViewModel_Factory create(Provider<HomeRepository> homeRepositoryProvider) {
    return new BuyShowViewModel_Factory(homeRepositoryProvider);
  }

  /**
   * Static entry point that skips the provider, for callers that already hold a repository.
   */
  public static BuyShowViewModel newInstance(HomeRepository homeRepository) {
    return new BuyShowViewModel(homeRepository);
  }
}
