/*
 * Builds HairEncyclopediaSearchViewModel objects for Dagger. A HomeRepository provider is kept in
 * a field. Each get() draws a repository from it and forwards it to newInstance, which invokes the
 * constructor. Nothing is cached, so every get() produces a new view model.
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
public final class HairEncyclopediaSearchViewModel_Factory implements Factory<HairEncyclopediaSearchViewModel> {
  private final Provider<HomeRepository> homeRepositoryProvider;

  public HairEncyclopediaSearchViewModel_Factory(Provider<HomeRepository> homeRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public HairEncyclopediaSearchViewModel get() {
    // The provider is queried per call; whether the repository instance repeats depends on how
    // HomeRepository is scoped.
    return newInstance(homeRepositoryProvider.get());
  }

  // Only stores the provider; it is not called until get() runs.
  public static HairEncyclopediaSearchViewModel_Factory create(
      Provider<HomeRepository> homeRepositoryProvider) {
    return new HairEncyclopediaSearchViewModel_Factory(homeRepositoryProvider);
  }

  public static HairEncyclopediaSearchViewModel newInstance(HomeRepository homeRepository) {
    return new HairEncyclopediaSearchViewModel(homeRepository);
  }
}
