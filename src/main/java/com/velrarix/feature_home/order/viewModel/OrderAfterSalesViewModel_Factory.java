/*
 * Creates OrderAfterSalesViewModel objects. On each get, the stored provider yields a
 * HomeRepository that goes straight into the view model's constructor. The public constructor and
 * create are two equivalent ways to obtain a factory.
 */
package com.velrarix.feature_home.order.viewModel;

import com.velrarix.feature_home.network.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderAfterSalesViewModel_Factory implements Factory<OrderAfterSalesViewModel> {
  private final Provider<HomeRepository> homeRepositoryProvider;

  public OrderAfterSalesViewModel_Factory(Provider<HomeRepository> homeRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public OrderAfterSalesViewModel get() {
    // Produces a new view model per call, with the repository fetched from the provider each time.
    return newInstance(homeRepositoryProvider.get());
  }

  public static OrderAfterSalesViewModel_Factory create(
      Provider<HomeRepository> homeRepositoryProvider) {
    return new OrderAfterSalesViewModel_Factory(homeRepositoryProvider);
  }

  /**
   * Static path for building the view model with an explicit repository, which skips the provider.
   */
  public static OrderAfterSalesViewModel newInstance(HomeRepository homeRepository) {
    return new OrderAfterSalesViewModel(homeRepository);
  }
}
