/*
 * Creates OrderTrackingViewModel objects. get pulls a HomeRepository from the stored provider and
 * hands it to the constructor via newInstance, and create is a static wrapper around the
 * constructor.
 */
package com.velrarix.feature_home.order.viewModel;

import com.velrarix.feature_home.network.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderTrackingViewModel_Factory implements Factory<OrderTrackingViewModel> {
  private final Provider<HomeRepository> homeRepositoryProvider;

  public OrderTrackingViewModel_Factory(Provider<HomeRepository> homeRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public OrderTrackingViewModel get() {
    // Returns a new view model each call; how repositories are shared is decided by the provider.
    return newInstance(homeRepositoryProvider.get());
  }

  public static OrderTrackingViewModel_Factory create(
      Provider<HomeRepository> homeRepositoryProvider) {
    return new OrderTrackingViewModel_Factory(homeRepositoryProvider);
  }

  /**
   * Lets a caller build the view model directly from a repository it already has.
   */
  public static OrderTrackingViewModel newInstance(HomeRepository homeRepository) {
    return new OrderTrackingViewModel(homeRepository);
  }
}
