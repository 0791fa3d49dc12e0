/*
 * Creates IntegralCenterViewModel instances for Dagger. Each get call draws a HomeRepository from
 * the stored provider and hands it to newInstance, so no view model is cached or reused here.
 */
package com.velrarix.feature_home.integral.viewModel;

import com.velrarix.feature_home.network.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntegralCenterViewModel_Factory implements Factory<IntegralCenterViewModel> {
  private final Provider<HomeRepository> repositoryProvider;

  public IntegralCenterViewModel_Factory(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IntegralCenterViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Stores the provider without calling it; the repository is first fetched inside get.
   */
  public static IntegralCenterViewModel_Factory create(
      Provider<HomeRepository> repositoryProvider) {
    return new IntegralCenterViewModel_Factory(repositoryProvider);
  }

  /**
   * Lets code that already has a repository build the view model directly, bypassing the provider.
   */
  public static IntegralCenterViewModel newInstance(HomeRepository repository) {
    return new IntegralCenterViewModel(repository);
  }
}
