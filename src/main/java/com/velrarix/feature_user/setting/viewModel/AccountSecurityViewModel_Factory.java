/*
 * Creates an AccountSecurityViewModel on every get() call, using a UserNetwork taken from the
 * stored provider. newInstance lets a caller pass the network directly, and create() only wraps
 * the provider.
 */
package com.velrarix.feature_user.setting.viewModel;

import com.velrarix.feature_user.network.UserNetwork;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountSecurityViewModel_Factory implements Factory<AccountSecurityViewModel> {
  private final Provider<UserNetwork> userNetworkProvider;

  public AccountSecurityViewModel_Factory(Provider<UserNetwork> userNetworkProvider) {
    this.userNetworkProvider = userNetworkProvider;
  }

  @Override
  public AccountSecurityViewModel get() {
    // A new view model is built on each call; only the provider's scope decides whether the
    // network behind it is shared.
    return newInstance(userNetworkProvider.get());
  }

  public static AccountSecurityViewModel_Factory create(
      Provider<UserNetwork> userNetworkProvider) {
    return new AccountSecurityViewModel_Factory(userNetworkProvider);
  }

  public static AccountSecurityViewModel newInstance(UserNetwork userNetwork) {
    return new AccountSecurityViewModel(userNetwork);
  }
}
