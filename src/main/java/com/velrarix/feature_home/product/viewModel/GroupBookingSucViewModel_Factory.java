/*
 * Builds GroupBookingSucViewModel objects for Dagger. The constructor takes no arguments, so get()
 * first creates the object and then fills its repository field from the held provider. The
 * provider is queried again on every get call.
 */
package com.velrarix.feature_home.product.viewModel;

import com.velrarix.feature_home.network.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupBookingSucViewModel_Factory implements Factory<GroupBookingSucViewModel> {
  private final Provider<HomeRepository> repositoryProvider;

  public GroupBookingSucViewModel_Factory(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GroupBookingSucViewModel get() {
    GroupBookingSucViewModel instance = newInstance();
    // The repository is set only after newInstance returns, so the view model's constructor runs
    // before it has a repository.
    GroupBookingSucViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static GroupBookingSucViewModel_Factory create(
      Provider<HomeRepository> repositoryProvider) {
    return new GroupBookingSucViewModel_Factory(repositoryProvider);
  }

  public static GroupBookingSucViewModel newInstance() {
    return new GroupBookingSucViewModel();
  }
}
