/*
 * Sets the repository field on a GroupBookingSucViewModel that already exists. injectMembers takes
 * a value from the held provider, while the static injectRepository is also called directly by the
 * view model's factory.
 */
package com.velrarix.feature_home.product.viewModel;

import com.velrarix.feature_home.network.HomeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupBookingSucViewModel_MembersInjector implements MembersInjector<GroupBookingSucViewModel> {
  private final Provider<HomeRepository> repositoryProvider;

  public GroupBookingSucViewModel_MembersInjector(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<GroupBookingSucViewModel> create(
      Provider<HomeRepository> repositoryProvider) {
    return new GroupBookingSucViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(GroupBookingSucViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(GroupBookingSucViewModel instance,
      HomeRepository repository) {
    // The field is written directly with no setter, so it must stay accessible from this package.
    // A null repository is stored as given.
    instance.repository = repository;
  }
}
