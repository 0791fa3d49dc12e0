/*
 * Builds MyIntegralViewModel instances for Dagger by pulling a HomeRepository from the stored
 * provider and handing it to the constructor. Each get call creates a new view model. The static
 * create and newInstance methods build the factory or the view model directly.
 */
package com.velrarix.feature_home.integral.viewModel;

import com.velrarix.feature_home.network.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyIntegralViewModel_Factory implements Factory<MyIntegralViewModel> {
  private final Provider<HomeRepository> repositoryProvider;

  public MyIntegralViewModel_Factory(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MyIntegralViewModel get() {
    // The repository is fetched at each call, not at construction, so provider scoping decides
    // whether view models share a repository.
    return newInstance(repositoryProvider.get());
  }

  public static MyIntegralViewModel_Factory create(Provider<HomeRepository> repositoryProvider) {
    return new MyIntegralViewModel_Factory(repositoryProvider);
  }

  public static MyIntegralViewModel newInstance(HomeRepository repository) {
    return new MyIntegralViewModel(repository);
  }
}
