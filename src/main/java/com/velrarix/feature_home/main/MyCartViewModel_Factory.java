/*
 * Builds MyCartViewModel objects for Dagger. It runs the no-argument constructor, then assigns the
 * repository field from the provider through MyCartViewModel_MembersInjector.
 */
package com.velrarix.feature_home.main;

import com.velrarix.feature_home.network.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyCartViewModel_Factory implements Factory<MyCartViewModel> {
  private final Provider<HomeRepository> repositoryProvider;

  public MyCartViewModel_Factory(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MyCartViewModel get() {
    MyCartViewModel instance = newInstance();
    // The field is filled only after the constructor returns, so it is not yet set inside
    // MyCartViewModel's constructor. Each get asks the provider once.
    MyCartViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static MyCartViewModel_Factory create(Provider<HomeRepository> repositoryProvider) {
    return new MyCartViewModel_Factory(repositoryProvider);
  }

  public static MyCartViewModel newInstance() {
    return new MyCartViewModel();
  }
}
