/*
 * Creates HariEncyclopediaViewModel objects for Dagger. A stored HomeRepository provider is called
 * on each get(). The repository is then passed to newInstance, which runs the constructor. Because
 * nothing is kept, each call returns a separate view model.
 */
package com.velrarix.feature_home.hairEncyclopedia.viewModel;

import com.velrarix.feature_home.network.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class HariEncyclopediaViewModel_Factory implements Factory<HariEncyclopediaViewModel> {
  // Assigned once in the constructor and read on every get().
  private final Provider<HomeRepository> repositoryProvider;

  public HariEncyclopediaViewModel_Factory(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HariEncyclopediaViewModel get() {
    // A new repository request is made per call; reuse depends on the provider's binding scope.
    return newInstance(repositoryProvider.get());
  }

  public static HariEncyclopediaViewModel_Factory create(
      Provider<HomeRepository> repositoryProvider) {
    return new HariEncyclopediaViewModel_Factory(repositoryProvider);
  }

  public static HariEncyclopediaViewModel newInstance(HomeRepository repository) {
    return new HariEncyclopediaViewModel(repository);
  }
}
