/*
 * Creates a new ProductEvaluationViewModel on every get call, handing the HomeRepository from the
 * stored provider to its constructor. The dependency is therefore in place from the start and is
 * never set afterwards.
 */
package com.velrarix.feature_home.product.viewModel;

import com.velrarix.feature_home.network.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductEvaluationViewModel_Factory implements Factory<ProductEvaluationViewModel> {
  private final Provider<HomeRepository> homeRepositoryProvider;

  public ProductEvaluationViewModel_Factory(Provider<HomeRepository> homeRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public ProductEvaluationViewModel get() {
    return newInstance(homeRepositoryProvider.get());
  }

  public static ProductEvaluationViewModel_Factory create(
      Provider<HomeRepository> homeRepositoryProvider) {
    return new ProductEvaluationViewModel_Factory(homeRepositoryProvider);
  }

  /**
   * Builds the view model from a repository the caller already has, without going through a
   * provider.
   */
  public static ProductEvaluationViewModel newInstance(HomeRepository homeRepository) {
    return new ProductEvaluationViewModel(homeRepository);
  }
}
