/*
 * Supplies UserNetwork objects to Dagger: get() and newInstance() build a new one on every call.
 */
package com.velrarix.feature_user.network;

import dagger.internal.Factory;

public final class UserNetwork_Factory implements Factory<UserNetwork> {
  @Override
  public UserNetwork get() {
    return newInstance();
  }

  public static UserNetwork_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserNetwork newInstance() {
    return new UserNetwork();
  }

  /**
   * The holder delays creating the single shared factory until create() first runs.
   */
  private static final class InstanceHolder {
    private static final UserNetwork_Factory INSTANCE = new UserNetwork_Factory();
  }
}
