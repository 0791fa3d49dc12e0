/*
 * Assigns a HomeRepository to MyCartViewModel's repository field. injectMembers pulls it from the
 * held provider, while the static injectRepository takes it as an argument and is what
 * MyCartViewModel_Factory calls after construction.
 */
package com.velrarix.feature_home.main;

import com.velrarix.feature_home.network.HomeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCartViewModel_MembersInjector implements MembersInjector<MyCartViewModel> {
  private final Provider<HomeRepository> repositoryProvider;

  public MyCartViewModel_MembersInjector(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<MyCartViewModel> create(
      Provider<HomeRepository> repositoryProvider) {
    return new MyCartViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(MyCartViewModel instance) {
    // The provider is queried on each call, so a second injection on the same object overwrites
    // the first repository.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(MyCartViewModel instance, HomeRepository repository) {
    // This direct field assignment needs repository to be accessible from this package. Any
    // earlier value is replaced.
    instance.repository = repository;
  }
}
