/*
 * Builds ShippingEditViewModel instances for the dependency graph. Each get() asks the held
 * provider for a HomeRepository and passes it to newInstance, so each call produces a separate
 * view model.
 */
package com.velrarix.feature_home.shippingAddress.viewModel;

import com.velrarix.feature_home.network.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShippingEditViewModel_Factory implements Factory<ShippingEditViewModel> {
  private final Provider<HomeRepository> repositoryProvider;

  public ShippingEditViewModel_Factory(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ShippingEditViewModel get() {
    // No caching happens here; the repository's lifetime depends on the provider's scope.
    return newInstance(repositoryProvider.get());
  }

  /**
   * The static create method wraps a provider in a new factory for generated component code.
   */
  public static ShippingEditViewModel_Factory create(
      Provider<HomeRepository> repositoryProvider) {
    return new ShippingEditViewModel_Factory(repositoryProvider);
  }

  public static ShippingEditViewModel newInstance(HomeRepository repository) {
    return new ShippingEditViewModel(repository);
  }
}
