/*
 * Builds a FeedbackViewModel on each get() call using a UserNetwork pulled from the held provider.
 * newInstance takes the network directly, and create() just wraps the provider.
 */
package com.velrarix.feature_user.setting.viewModel;

import com.velrarix.feature_user.network.UserNetwork;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackViewModel_Factory implements Factory<FeedbackViewModel> {
  private final Provider<UserNetwork> userNetworkProvider;

  public FeedbackViewModel_Factory(Provider<UserNetwork> userNetworkProvider) {
    this.userNetworkProvider = userNetworkProvider;
  }

  @Override
  public FeedbackViewModel get() {
    // Each call makes a new view model; only the provider's scope decides whether the network is
    // shared.
    return newInstance(userNetworkProvider.get());
  }

  public static FeedbackViewModel_Factory create(Provider<UserNetwork> userNetworkProvider) {
    return new FeedbackViewModel_Factory(userNetworkProvider);
  }

  public static FeedbackViewModel newInstance(UserNetwork userNetwork) {
    return new FeedbackViewModel(userNetwork);
  }
}
