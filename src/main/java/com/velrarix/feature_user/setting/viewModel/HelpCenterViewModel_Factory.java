/*
 * Builds a HelpCenterViewModel on every get() call from a UserNetwork that the held provider
 * supplies. newInstance accepts the network directly, and create() only wraps the provider.
 */
package com.velrarix.feature_user.setting.viewModel;

import com.velrarix.feature_user.network.UserNetwork;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpCenterViewModel_Factory implements Factory<HelpCenterViewModel> {
  private final Provider<UserNetwork> userNetworkProvider;

  public HelpCenterViewModel_Factory(Provider<UserNetwork> userNetworkProvider) {
    this.userNetworkProvider = userNetworkProvider;
  }

  @Override
  public HelpCenterViewModel get() {
    // A new view model comes from each call; only the provider's scope decides whether the network
    // behind it is shared.
    return newInstance(userNetworkProvider.get());
  }

  public static HelpCenterViewModel_Factory create(Provider<UserNetwork> userNetworkProvider) {
    return new HelpCenterViewModel_Factory(userNetworkProvider);
  }

  public static HelpCenterViewModel newInstance(UserNetwork userNetwork) {
    return new HelpCenterViewModel(userNetwork);
  }
}
