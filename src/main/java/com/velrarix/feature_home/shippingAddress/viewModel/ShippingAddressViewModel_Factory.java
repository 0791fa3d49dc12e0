/*
 * Builds ShippingAddressViewModel instances for the dependency graph. Each get() call pulls a
 * HomeRepository from the held provider and hands it to newInstance, which constructs a new view
 * model.
 */
package com.velrarix.feature_home.shippingAddress.viewModel;

import com.velrarix.feature_home.network.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShippingAddressViewModel_Factory implements Factory<ShippingAddressViewModel> {
  private final Provider<HomeRepository> repositoryProvider;

  public ShippingAddressViewModel_Factory(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ShippingAddressViewModel get() {
    // The provider is queried on every call, so the repository instance follows that provider's
    // scope.
    return newInstance(repositoryProvider.get());
  }

  /**
   * The static create and newInstance methods let generated component code build either the
   * factory or the view model directly.
   */
  public static ShippingAddressViewModel_Factory create(
      Provider<HomeRepository> repositoryProvider) {
    return new ShippingAddressViewModel_Factory(repositoryProvider);
  }

  public static ShippingAddressViewModel newInstance(HomeRepository repository) {
    return new ShippingAddressViewModel(repository);
  }
}
