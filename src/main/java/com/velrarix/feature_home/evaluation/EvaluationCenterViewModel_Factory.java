/*
 * Supplies EvaluationCenterViewModel objects to Dagger. The factory keeps a HomeRepository
 * provider. Each get() pulls a repository from it and hands it to newInstance, which calls the
 * constructor. Nothing is cached here, so every get() builds a new view model.
 */
package com.velrarix.feature_home.evaluation;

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
public final class EvaluationCenterViewModel_Factory implements Factory<EvaluationCenterViewModel> {
  // Set once in the constructor and read on every get().
  private final Provider<HomeRepository> homeRepositoryProvider;

  public EvaluationCenterViewModel_Factory(Provider<HomeRepository> homeRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public EvaluationCenterViewModel get() {
    // The provider is asked again on each call, so whether repositories are shared depends on how
    // HomeRepository is bound.
    return newInstance(homeRepositoryProvider.get());
  }

  public static EvaluationCenterViewModel_Factory create(
      Provider<HomeRepository> homeRepositoryProvider) {
    return new EvaluationCenterViewModel_Factory(homeRepositoryProvider);
  }

  // Static path for callers that already hold a repository and skip the provider.
  public static EvaluationCenterViewModel newInstance(HomeRepository homeRepository) {
    return new EvaluationCenterViewModel(homeRepository);
  }
}
