/*
 * Creates OrderApplyInvoiceViewModel objects. The factory keeps a provider of HomeRepository, and
 * each get asks it for a repository and passes that to the view model's constructor. create is a
 * static shortcut for the constructor.
 */
package com.velrarix.feature_home.order.viewModel;

import com.velrarix.feature_home.network.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderApplyInvoiceViewModel_Factory implements Factory<OrderApplyInvoiceViewModel> {
  private final Provider<HomeRepository> homeRepositoryProvider;

  public OrderApplyInvoiceViewModel_Factory(Provider<HomeRepository> homeRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public OrderApplyInvoiceViewModel get() {
    // Returns a new view model each time; nothing is cached in the factory.
    return newInstance(homeRepositoryProvider.get());
  }

  public static OrderApplyInvoiceViewModel_Factory create(
      Provider<HomeRepository> homeRepositoryProvider) {
    return new OrderApplyInvoiceViewModel_Factory(homeRepositoryProvider);
  }

  /**
   * Builds the view model from a repository supplied by the caller, without consulting the
   * provider.
   */
  public static OrderApplyInvoiceViewModel newInstance(HomeRepository homeRepository) {
    return new OrderApplyInvoiceViewModel(homeRepository);
  }
}
