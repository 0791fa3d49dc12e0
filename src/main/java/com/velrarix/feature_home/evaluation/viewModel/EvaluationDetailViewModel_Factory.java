/*
 * Creates EvaluationDetailViewModel objects for Dagger. A stored HomeRepository provider is
 * queried on each get(). The repository is then passed to newInstance, which runs the constructor.
 * No result is kept, so repeated get() calls give separate view models.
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
public final class EvaluationDetailViewModel_Factory implements Factory<EvaluationDetailViewModel> {
  // Final and assigned only in the constructor, so one factory always draws from the same
  // provider.
  private final Provider<HomeRepository> homeRepositoryProvider;

  public EvaluationDetailViewModel_Factory(Provider<HomeRepository> homeRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public EvaluationDetailViewModel get() {
    // Reads the provider anew each time; sharing of the repository follows from its binding, not
    // from this class.
    return newInstance(homeRepositoryProvider.get());
  }

  public static EvaluationDetailViewModel_Factory create(
      Provider<HomeRepository> homeRepositoryProvider) {
    return new EvaluationDetailViewModel_Factory(homeRepositoryProvider);
  }

  public static EvaluationDetailViewModel newInstance(HomeRepository homeRepository) {
    // Lets code with a repository in hand build the view model without going through a provider.
    return new EvaluationDetailViewModel(homeRepository);
  }
}
