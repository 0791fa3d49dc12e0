/*
 * Creates TabProductViewModel through its constructor. get takes a HomeRepository from the
 * provider and passes it in, so no field-injection step follows, unlike the group booking factory.
 */
package com.velrarix.feature_home.product.viewModel;

import com.velrarix.feature_home.network.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabProductViewModel_Factory implements Factory<TabProductViewModel> {
  private final Provider<HomeRepository> repositoryProvider;

  public TabProductViewModel_Factory(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TabProductViewModel get() {
    // The provider is asked on each call. Whether it returns a shared or a new repository depends
    // on how HomeRepository is bound.
    return newInstance(repositoryProvider.get());
  }

  public static TabProductViewModel_Factory create(Provider<HomeRepository> repositoryProvider) {
    return new TabProductViewModel_Factory(repositoryProvider);
  }

  public static TabProductViewModel newInstance(HomeRepository repository) {
    return new TabProductViewModel(repository);
  }
}
