/*
 * Builds AskEveryoneViewModel instances on demand. Each get call makes a new object with the
 * no-argument constructor. It then sets that object's repository field from the stored
 * HomeRepository provider, which is asked again on every call.
 */
package com.velrarix.feature_home.product.viewModel;

import com.velrarix.feature_home.network.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AskEveryoneViewModel_Factory implements Factory<AskEveryoneViewModel> {
  private final Provider<HomeRepository> repositoryProvider;

  public AskEveryoneViewModel_Factory(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AskEveryoneViewModel get() {
    AskEveryoneViewModel instance = newInstance();
    // The field is assigned only after construction, so the constructor body runs before
    // repository is set here.
    AskEveryoneViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static AskEveryoneViewModel_Factory create(
      Provider<HomeRepository> repositoryProvider) {
    return new AskEveryoneViewModel_Factory(repositoryProvider);
  }

  public static AskEveryoneViewModel newInstance() {
    return new AskEveryoneViewModel();
  }
}
