/*
 * Sets the repository field of an existing ConfirmOrderViewModel. injectMembers uses the held
 * provider, while the static injectRepository takes a repository directly and is also the path
 * ConfirmOrderViewModel_Factory uses.
 */
package com.velrarix.feature_home.order.viewModel;

import com.velrarix.feature_home.network.HomeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfirmOrderViewModel_MembersInjector implements MembersInjector<ConfirmOrderViewModel> {
  private final Provider<HomeRepository> repositoryProvider;

  public ConfirmOrderViewModel_MembersInjector(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ConfirmOrderViewModel> create(
      Provider<HomeRepository> repositoryProvider) {
    return new ConfirmOrderViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ConfirmOrderViewModel instance) {
    // The provider is queried on each call, so injecting the same object twice may assign a
    // different repository.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(ConfirmOrderViewModel instance, HomeRepository repository) {
    // Plain field write, so the field must be visible to this package. A second call overwrites
    // the earlier value.
    instance.repository = repository;
  }
}
