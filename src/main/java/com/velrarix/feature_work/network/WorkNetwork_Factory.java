/*
 * Builds a new WorkNetwork on every get call. create returns one shared factory instance, held in
 * a holder class that is initialised lazily.
 */
package com.velrarix.feature_work.network;

import dagger.internal.Factory;

public final class WorkNetwork_Factory implements Factory<WorkNetwork> {
  @Override
  public WorkNetwork get() {
    return newInstance();
  }

  public static WorkNetwork_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WorkNetwork newInstance() {
    return new WorkNetwork();
  }

  private static final class InstanceHolder {
    private static final WorkNetwork_Factory INSTANCE = new WorkNetwork_Factory();
  }
}
