/*
 * Builds a UserInfoViewModel on every get() call from a UserNetwork that the held provider
 * supplies. newInstance accepts the network directly, and create() only wraps the provider.
 */
package com.velrarix.feature_user.setting.viewModel;

import com.velrarix.feature_user.network.UserNetwork;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInfoViewModel_Factory implements Factory<UserInfoViewModel> {
  private final Provider<UserNetwork> userNetworkProvider;

  public UserInfoViewModel_Factory(Provider<UserNetwork> userNetworkProvider) {
    this.userNetworkProvider = userNetworkProvider;
  }

  @Override
  public UserInfoViewModel get() {
    // A new view model is built on each call; only the provider's scope decides whether the
    // network is shared.
    return newInstance(userNetworkProvider.get());
  }

  public static UserInfoViewModel_Factory create(Provider<UserNetwork> userNetworkProvider) {
    return new UserInfoViewModel_Factory(userNetworkProvider);
  }

  public static UserInfoViewModel newInstance(UserNetwork userNetwork) {
    return new UserInfoViewModel(userNetwork);
  }
}
