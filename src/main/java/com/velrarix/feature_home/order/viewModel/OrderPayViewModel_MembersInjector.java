/*
 * Assigns a HomeRepository to the repository field of an existing OrderPayViewModel. injectMembers
 * draws the repository from the stored provider. The static injectRepository writes a given
 * repository and is also called by OrderPayViewModel_Factory.get.
 */
package com.velrarix.feature_home.order.viewModel;

import com.velrarix.feature_home.network.HomeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderPayViewModel_MembersInjector implements MembersInjector<OrderPayViewModel> {
  private final Provider<HomeRepository> repositoryProvider;

  public OrderPayViewModel_MembersInjector(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<OrderPayViewModel> create(
      Provider<HomeRepository> repositoryProvider) {
    return new OrderPayViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(OrderPayViewModel instance) {
    // Fetches a repository from the provider on every call, so repeated injection may assign a
    // different object.
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Writes the field directly and overwrites any earlier value. The field has to remain visible
   * from this package for this assignment to compile.
   */
  public static void injectRepository(OrderPayViewModel instance, HomeRepository repository) {
    instance.repository = repository;
  }
}
