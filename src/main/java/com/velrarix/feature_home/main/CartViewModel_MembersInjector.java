/*
 * Sets CartViewModel's repository field. injectMembers takes the value from the stored provider,
 * while the static injectRepository takes it directly. CartViewModel_Factory calls
 * injectRepository right after construction.
 */
package com.velrarix.feature_home.main;

import com.velrarix.feature_home.network.HomeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartViewModel_MembersInjector implements MembersInjector<CartViewModel> {
  private final Provider<HomeRepository> repositoryProvider;

  public CartViewModel_MembersInjector(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<CartViewModel> create(
      Provider<HomeRepository> repositoryProvider) {
    return new CartViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(CartViewModel instance) {
    // The provider is consulted once per call, so injecting the same object twice replaces the
    // earlier repository.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(CartViewModel instance, HomeRepository repository) {
    // This is a plain field write, which requires repository to be visible from this package. Any
    // value already in the field is overwritten.
    instance.repository = repository;
  }
}
