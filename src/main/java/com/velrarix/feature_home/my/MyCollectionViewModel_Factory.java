/*
 * Creates MyCollectionViewModel for Dagger: each get() pulls a HomeRepository from the stored
 * provider and hands it to the constructor via newInstance.
 */
package com.velrarix.feature_home.my;

import com.velrarix.feature_home.network.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyCollectionViewModel_Factory implements Factory<MyCollectionViewModel> {
  private final Provider<HomeRepository> repositoryProvider;

  public MyCollectionViewModel_Factory(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MyCollectionViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  // Only the provider is stored here, so the repository is fetched later at get() time rather than
  // when the factory is built.
  public static MyCollectionViewModel_Factory create(Provider<HomeRepository> repositoryProvider) {
    return new MyCollectionViewModel_Factory(repositoryProvider);
  }

  public static MyCollectionViewModel newInstance(HomeRepository repository) {
    return new MyCollectionViewModel(repository);
  }
}
