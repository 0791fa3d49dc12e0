/*
 * Constructs PromotionViewModel objects for Dagger. On each get, a HomeRepository is taken from
 * the stored provider and passed to newInstance, so every call yields a separate view model.
 */
package com.velrarix.feature_home.product.promotion;

import com.velrarix.feature_home.network.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromotionViewModel_Factory implements Factory<PromotionViewModel> {
  private final Provider<HomeRepository> repositoryProvider;

  public PromotionViewModel_Factory(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PromotionViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Keeps the provider as is; the repository is not requested until get.
   */
  public static PromotionViewModel_Factory create(Provider<HomeRepository> repositoryProvider) {
    return new PromotionViewModel_Factory(repositoryProvider);
  }

  /**
   * Static path for callers that hold a HomeRepository and need no provider.
   */
  public static PromotionViewModel newInstance(HomeRepository repository) {
    return new PromotionViewModel(repository);
  }
}
