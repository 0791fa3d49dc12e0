/*
 * Builds OrderPayViewModel in two steps. newInstance calls the no-argument constructor, then get
 * sets the repository field through OrderPayViewModel_MembersInjector.injectRepository, using a
 * repository from the stored provider.
 */
package com.velrarix.feature_home.order.viewModel;

import com.velrarix.feature_home.network.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderPayViewModel_Factory implements Factory<OrderPayViewModel> {
  private final Provider<HomeRepository> repositoryProvider;

  public OrderPayViewModel_Factory(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OrderPayViewModel get() {
    // At this point the instance has not had its repository assigned. Calling newInstance alone
    // skips the injection step on the next line.
    OrderPayViewModel instance = newInstance();
    OrderPayViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  /**
   * Wraps the given provider in a new factory; nothing is shared between factories.
   */
  public static OrderPayViewModel_Factory create(Provider<HomeRepository> repositoryProvider) {
    return new OrderPayViewModel_Factory(repositoryProvider);
  }

  public static OrderPayViewModel newInstance() {
    return new OrderPayViewModel();
  }
}
