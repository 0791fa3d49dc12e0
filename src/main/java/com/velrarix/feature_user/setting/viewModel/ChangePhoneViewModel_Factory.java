/*
 * Creates a ChangePhoneViewModel on every get() call from a UserNetwork taken from the held
 * provider. newInstance accepts the network directly, and create() only wraps the provider.
 */
package com.velrarix.feature_user.setting.viewModel;

import com.velrarix.feature_user.network.UserNetwork;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePhoneViewModel_Factory implements Factory<ChangePhoneViewModel> {
  private final Provider<UserNetwork> userNetworkProvider;

  public ChangePhoneViewModel_Factory(Provider<UserNetwork> userNetworkProvider) {
    this.userNetworkProvider = userNetworkProvider;
  }

  @Override
  public ChangePhoneViewModel get() {
    // The view model is new on each call; whether the network is shared depends only on the
    // provider's scope.
    return newInstance(userNetworkProvider.get());
  }

  public static ChangePhoneViewModel_Factory create(Provider<UserNetwork> userNetworkProvider) {
    return new ChangePhoneViewModel_Factory(userNetworkProvider);
  }

  public static ChangePhoneViewModel newInstance(UserNetwork userNetwork) {
    return new ChangePhoneViewModel(userNetwork);
  }
}
