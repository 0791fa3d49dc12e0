/*
 * Builds a new UserRepository on each get() by taking a UserNetwork from the stored provider and
 * passing it to the constructor.
 */
package com.velrarix.feature_user.repository;

import com.velrarix.feature_user.network.UserNetwork;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<UserNetwork> networkProvider;

  public UserRepository_Factory(Provider<UserNetwork> networkProvider) {
    this.networkProvider = networkProvider;
  }

  @Override
  public UserRepository get() {
    // The provider is asked on every call, so its scope alone decides whether repositories share
    // one network.
    return newInstance(networkProvider.get());
  }

  public static UserRepository_Factory create(Provider<UserNetwork> networkProvider) {
    return new UserRepository_Factory(networkProvider);
  }

  public static UserRepository newInstance(UserNetwork network) {
    return new UserRepository(network);
  }
}
