/*
 * Creates OrderRefundApplyViewModel objects. The stored provider supplies a HomeRepository on each
 * get, and newInstance passes it to the view model's constructor. create and the constructor both
 * produce a factory holding that provider.
 */
package com.velrarix.feature_home.order.viewModel;

import com.velrarix.feature_home.network.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderRefundApplyViewModel_Factory implements Factory<OrderRefundApplyViewModel> {
  private final Provider<HomeRepository> homeRepositoryProvider;

  public OrderRefundApplyViewModel_Factory(Provider<HomeRepository> homeRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public OrderRefundApplyViewModel get() {
    // Builds a fresh view model per call rather than reusing one.
    return newInstance(homeRepositoryProvider.get());
  }

  public static OrderRefundApplyViewModel_Factory create(
      Provider<HomeRepository> homeRepositoryProvider) {
    return new OrderRefundApplyViewModel_Factory(homeRepositoryProvider);
  }

  /**
   * Constructs the view model with a caller-supplied repository, bypassing the provider.
   */
  public static OrderRefundApplyViewModel newInstance(HomeRepository homeRepository) {
    return new OrderRefundApplyViewModel(homeRepository);
  }
}
