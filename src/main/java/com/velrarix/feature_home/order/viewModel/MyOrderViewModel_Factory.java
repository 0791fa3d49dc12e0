/*
 * Builds MyOrderViewModel objects. get pulls a HomeRepository from the stored provider and passes
 * it to the constructor, and create wraps a provider in a new factory.
 */
package com.velrarix.feature_home.order.viewModel;

import com.velrarix.feature_home.network.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyOrderViewModel_Factory implements Factory<MyOrderViewModel> {
  private final Provider<HomeRepository> repositoryProvider;

  public MyOrderViewModel_Factory(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MyOrderViewModel get() {
    // The provider is asked on every call, so each view model gets whatever repository the
    // provider's scope yields.
    return newInstance(repositoryProvider.get());
  }

  public static MyOrderViewModel_Factory create(Provider<HomeRepository> repositoryProvider) {
    return new MyOrderViewModel_Factory(repositoryProvider);
  }

  /**
   * Constructs the view model directly with a repository the caller already holds, without
   * touching any provider.
   */
  public static MyOrderViewModel newInstance(HomeRepository repository) {
    return new MyOrderViewModel(repository);
  }
}
