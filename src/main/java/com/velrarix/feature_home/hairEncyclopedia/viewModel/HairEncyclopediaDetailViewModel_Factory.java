/*
 * Supplies HairEncyclopediaDetailViewModel objects to Dagger. The factory stores a HomeRepository
 * provider. Each get() obtains a repository from it and passes it to newInstance, which calls the
 * constructor. No view model is retained, so two get() calls return two distinct objects.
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
public final class HairEncyclopediaDetailViewModel_Factory implements Factory<HairEncyclopediaDetailViewModel> {
  private final Provider<HomeRepository> homeRepositoryProvider;

  public HairEncyclopediaDetailViewModel_Factory(Provider<HomeRepository> homeRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public HairEncyclopediaDetailViewModel get() {
    // Asks the provider on every call; the same repository may come back only if the binding
    // behind the provider is scoped.
    return newInstance(homeRepositoryProvider.get());
  }

  public static HairEncyclopediaDetailViewModel_Factory create(
      Provider<HomeRepository> homeRepositoryProvider) {
    // Wraps the given provider without calling it; the provider is first used when get() runs.
    return new HairEncyclopediaDetailViewModel_Factory(homeRepositoryProvider);
  }

  public static HairEncyclopediaDetailViewModel newInstance(HomeRepository homeRepository) {
    return new HairEncyclopediaDetailViewModel(homeRepository);
  }
}
