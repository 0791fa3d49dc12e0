/*
 * Assigns a HomeRepository to the repository field of an existing AskEveryoneViewModel.
 * injectMembers pulls a value from the stored provider on each call. The static injectRepository
 * lets callers such as AskEveryoneViewModel_Factory set the field directly.
 */
package com.velrarix.feature_home.product.viewModel;

import com.velrarix.feature_home.network.HomeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AskEveryoneViewModel_MembersInjector implements MembersInjector<AskEveryoneViewModel> {
  private final Provider<HomeRepository> repositoryProvider;

  public AskEveryoneViewModel_MembersInjector(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<AskEveryoneViewModel> create(
      Provider<HomeRepository> repositoryProvider) {
    return new AskEveryoneViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(AskEveryoneViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Writes the field directly, so repository must stay accessible from this package and cannot be
   * private.
   */
  public static void injectRepository(AskEveryoneViewModel instance, HomeRepository repository) {
    instance.repository = repository;
  }
}
