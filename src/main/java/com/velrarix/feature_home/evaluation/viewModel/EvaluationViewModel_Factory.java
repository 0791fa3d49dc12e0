/*
 * Provides EvaluationViewModel objects to Dagger. Each get() asks the stored HomeRepository
 * provider for a repository and forwards it to newInstance, which calls the constructor. Because
 * nothing is cached, every call returns a fresh view model.
 */
package com.velrarix.feature_home.evaluation.viewModel;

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
public final class EvaluationViewModel_Factory implements Factory<EvaluationViewModel> {
  private final Provider<HomeRepository> homeRepositoryProvider;

  public EvaluationViewModel_Factory(Provider<HomeRepository> homeRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public EvaluationViewModel get() {
    // The provider is consulted per call, so repository reuse depends on its binding scope.
    return newInstance(homeRepositoryProvider.get());
  }

  public static EvaluationViewModel_Factory create(
      Provider<HomeRepository> homeRepositoryProvider) {
    return new EvaluationViewModel_Factory(homeRepositoryProvider);
  }

  public static EvaluationViewModel newInstance(HomeRepository homeRepository) {
    return new EvaluationViewModel(homeRepository);
  }
}
