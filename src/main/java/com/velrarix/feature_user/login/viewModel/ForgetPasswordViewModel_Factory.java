/*
 * Builds ForgetPasswordViewModel instances for Dagger. Each get() call pulls a UserNetwork from
 * the stored provider and passes it to newInstance, and no view model is cached here. create wraps
 * a provider in a new factory, while newInstance constructs from an already resolved UserNetwork.
 */
package com.velrarix.feature_user.login.viewModel;

import com.velrarix.feature_user.network.UserNetwork;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPasswordViewModel_Factory implements Factory<ForgetPasswordViewModel> {
  private final Provider<UserNetwork> userRepositoryProvider;

  public ForgetPasswordViewModel_Factory(Provider<UserNetwork> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ForgetPasswordViewModel get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static ForgetPasswordViewModel_Factory create(
      Provider<UserNetwork> userRepositoryProvider) {
    return new ForgetPasswordViewModel_Factory(userRepositoryProvider);
  }

  public static ForgetPasswordViewModel newInstance(UserNetwork userRepository) {
    return new ForgetPasswordViewModel(userRepository);
  }
}
