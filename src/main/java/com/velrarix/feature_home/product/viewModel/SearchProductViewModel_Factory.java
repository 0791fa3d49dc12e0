/*
 * Produces a new SearchProductViewModel on each get call. The HomeRepository is fetched from the
 * stored provider and passed into the constructor, so the view model receives it before any
 * constructor logic runs.
 */
package com.velrarix.feature_home.product.viewModel;

import com.velrarix.feature_home.network.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchProductViewModel_Factory implements Factory<SearchProductViewModel> {
  private final Provider<HomeRepository> repositoryProvider;

  public SearchProductViewModel_Factory(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchProductViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static SearchProductViewModel_Factory create(
      Provider<HomeRepository> repositoryProvider) {
    return new SearchProductViewModel_Factory(repositoryProvider);
  }

  /**
   * Static constructor wrapper for callers that already hold a HomeRepository and do not need a
   * provider.
   */
  public static SearchProductViewModel newInstance(HomeRepository repository) {
    return new SearchProductViewModel(repository);
  }
}
