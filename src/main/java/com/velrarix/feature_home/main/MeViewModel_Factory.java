/*
 * Builds MeViewModel objects for Dagger by passing the HomeRepository from the provider straight
 * into the MeViewModel constructor.
 */
package com.velrarix.feature_home.main;

import com.velrarix.feature_home.network.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeViewModel_Factory implements Factory<MeViewModel> {
  private final Provider<HomeRepository> repositoryProvider;

  public MeViewModel_Factory(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MeViewModel get() {
    // Unlike the cart and device factories, here the repository goes through the constructor.
    // MeViewModel can therefore use it during construction, and no separate field write follows.
    return newInstance(repositoryProvider.get());
  }

  public static MeViewModel_Factory create(Provider<HomeRepository> repositoryProvider) {
    return new MeViewModel_Factory(repositoryProvider);
  }

  public static MeViewModel newInstance(HomeRepository repository) {
    return new MeViewModel(repository);
  }
}
