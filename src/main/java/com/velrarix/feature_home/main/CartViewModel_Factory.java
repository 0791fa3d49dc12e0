/*
 * Builds CartViewModel objects for Dagger in two steps. The no-argument constructor runs first.
 * Then the HomeRepository from the provider is written into the new object's field through
 * CartViewModel_MembersInjector.
 */
package com.velrarix.feature_home.main;

import com.velrarix.feature_home.network.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartViewModel_Factory implements Factory<CartViewModel> {
  private final Provider<HomeRepository> repositoryProvider;

  public CartViewModel_Factory(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CartViewModel get() {
    CartViewModel instance = newInstance();
    // The field is set only after construction, so CartViewModel's constructor cannot use
    // repository yet. Each get call asks the provider once.
    CartViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static CartViewModel_Factory create(Provider<HomeRepository> repositoryProvider) {
    return new CartViewModel_Factory(repositoryProvider);
  }

  public static CartViewModel newInstance() {
    return new CartViewModel();
  }
}
