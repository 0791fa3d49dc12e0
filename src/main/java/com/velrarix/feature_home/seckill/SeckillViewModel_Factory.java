/*
 * Builds SeckillViewModel instances for the dependency graph. Each get() call asks the held
 * provider for a HomeRepository and passes it to newInstance, so every call yields a new view
 * model.
 */
package com.velrarix.feature_home.seckill;

import com.velrarix.feature_home.network.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeckillViewModel_Factory implements Factory<SeckillViewModel> {
  private final Provider<HomeRepository> homeRepositoryProvider;

  public SeckillViewModel_Factory(Provider<HomeRepository> homeRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public SeckillViewModel get() {
    // A fresh view model is built per call; whether the repository is shared depends on the
    // provider's scope.
    return newInstance(homeRepositoryProvider.get());
  }

  public static SeckillViewModel_Factory create(Provider<HomeRepository> homeRepositoryProvider) {
    return new SeckillViewModel_Factory(homeRepositoryProvider);
  }

  public static SeckillViewModel newInstance(HomeRepository homeRepository) {
    return new SeckillViewModel(homeRepository);
  }
}
