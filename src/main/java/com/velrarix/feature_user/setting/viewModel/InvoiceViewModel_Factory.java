/*
 * Builds an InvoiceViewModel on each get() call using a UserNetwork taken from the held provider.
 * newInstance takes the network directly, and create() just wraps the provider.
 */
package com.velrarix.feature_user.setting.viewModel;

import com.velrarix.feature_user.network.UserNetwork;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoiceViewModel_Factory implements Factory<InvoiceViewModel> {
  private final Provider<UserNetwork> userNetworkProvider;

  public InvoiceViewModel_Factory(Provider<UserNetwork> userNetworkProvider) {
    this.userNetworkProvider = userNetworkProvider;
  }

  @Override
  public InvoiceViewModel get() {
    // A new view model comes from every call; only the provider's scope decides whether the
    // network is shared.
    return newInstance(userNetworkProvider.get());
  }

  public static InvoiceViewModel_Factory create(Provider<UserNetwork> userNetworkProvider) {
    return new InvoiceViewModel_Factory(userNetworkProvider);
  }

  public static InvoiceViewModel newInstance(UserNetwork userNetwork) {
    return new InvoiceViewModel(userNetwork);
  }
}
