/*
 * Builds MyOrderDetailViewModel for Dagger. get() asks the stored provider for a HomeRepository
 * and passes it to the constructor through newInstance.
 */
package com.velrarix.feature_home.order.viewModel;

import com.velrarix.feature_home.network.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyOrderDetailViewModel_Factory implements Factory<MyOrderDetailViewModel> {
  private final Provider<HomeRepository> repositoryProvider;

  public MyOrderDetailViewModel_Factory(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MyOrderDetailViewModel get() {
    // The repository is fetched at each call rather than when the factory is built, so the factory
    // can exist before the repository is ready.
    return newInstance(repositoryProvider.get());
  }

  public static MyOrderDetailViewModel_Factory create(
      Provider<HomeRepository> repositoryProvider) {
    return new MyOrderDetailViewModel_Factory(repositoryProvider);
  }

  // Lets a caller construct the view model with a repository of its own choosing.
  public static MyOrderDetailViewModel newInstance(HomeRepository repository) {
    return new MyOrderDetailViewModel(repository);
  }
}
