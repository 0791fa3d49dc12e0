/*
 * Builds GroupBookingViewModel objects for Dagger: the stored HomeRepository provider is queried
 * on every get call, and its result is passed to newInstance, so each call returns a new view
 * model.
 */
package com.velrarix.feature_home.groupbooking;

import com.velrarix.feature_home.network.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupBookingViewModel_Factory implements Factory<GroupBookingViewModel> {
  private final Provider<HomeRepository> homeRepositoryProvider;

  public GroupBookingViewModel_Factory(Provider<HomeRepository> homeRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public GroupBookingViewModel get() {
    return newInstance(homeRepositoryProvider.get());
  }

  /**
   * Only wraps the provider; no repository is requested until get runs.
   */
  public static GroupBookingViewModel_Factory create(
      Provider<HomeRepository> homeRepositoryProvider) {
    return new GroupBookingViewModel_Factory(homeRepositoryProvider);
  }

  /**
   * Static, so a caller that already holds a HomeRepository can build the view model without a
   * provider.
   */
  public static GroupBookingViewModel newInstance(HomeRepository homeRepository) {
    return new GroupBookingViewModel(homeRepository);
  }
}
