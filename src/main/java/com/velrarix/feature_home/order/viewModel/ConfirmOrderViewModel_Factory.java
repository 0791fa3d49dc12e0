/*
 * Builds ConfirmOrderViewModel with its no-argument constructor, then sets its repository field
 * through ConfirmOrderViewModel_MembersInjector instead of passing the repository to the
 * constructor.
 */
package com.velrarix.feature_home.order.viewModel;

import com.velrarix.feature_home.network.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfirmOrderViewModel_Factory implements Factory<ConfirmOrderViewModel> {
  private final Provider<HomeRepository> repositoryProvider;

  public ConfirmOrderViewModel_Factory(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ConfirmOrderViewModel get() {
    ConfirmOrderViewModel instance = newInstance();
    // The field is assigned before the instance is returned, so callers of get() receive it with
    // the repository already set.
    ConfirmOrderViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static ConfirmOrderViewModel_Factory create(
      Provider<HomeRepository> repositoryProvider) {
    return new ConfirmOrderViewModel_Factory(repositoryProvider);
  }

  // Returns the bare object with no repository set. A caller using it directly must then call
  // injectRepository itself.
  public static ConfirmOrderViewModel newInstance() {
    return new ConfirmOrderViewModel();
  }
}
