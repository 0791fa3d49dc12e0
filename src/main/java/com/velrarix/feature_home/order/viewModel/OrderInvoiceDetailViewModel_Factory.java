/*
 * Creates OrderInvoiceDetailViewModel objects from a HomeRepository provider. get takes one
 * repository from the provider per call and passes it to the constructor through newInstance. The
 * public constructor and create both just store the provider.
 */
package com.velrarix.feature_home.order.viewModel;

import com.velrarix.feature_home.network.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderInvoiceDetailViewModel_Factory implements Factory<OrderInvoiceDetailViewModel> {
  private final Provider<HomeRepository> homeRepositoryProvider;

  public OrderInvoiceDetailViewModel_Factory(Provider<HomeRepository> homeRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public OrderInvoiceDetailViewModel get() {
    // Each call yields a distinct view model; repository sharing depends on the provider.
    return newInstance(homeRepositoryProvider.get());
  }

  public static OrderInvoiceDetailViewModel_Factory create(
      Provider<HomeRepository> homeRepositoryProvider) {
    return new OrderInvoiceDetailViewModel_Factory(homeRepositoryProvider);
  }

  /**
   * Direct construction path that takes a ready repository instead of a provider.
   */
  public static OrderInvoiceDetailViewModel newInstance(HomeRepository homeRepository) {
    return new OrderInvoiceDetailViewModel(homeRepository);
  }
}
