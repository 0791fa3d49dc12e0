/*
 * Supplies LoginNetwork objects through one shared factory. Each get call builds a new
 * LoginNetwork with the no-argument constructor.
 */
package com.velrarix.feature_user.network;

import dagger.internal.Factory;

public final class LoginNetwork_Factory implements Factory<LoginNetwork> {
  @Override
  public LoginNetwork get() {
    return newInstance();
  }

  public static LoginNetwork_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoginNetwork newInstance() {
    return new LoginNetwork();
  }

  private static final class InstanceHolder {
    private static final LoginNetwork_Factory INSTANCE = new LoginNetwork_Factory();
  }
}
