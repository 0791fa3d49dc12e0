/*
 * Supplies the WorkNetworkApi binding by calling WorkNetworkModel.createNetwork on every get call.
 * The static helper passes the result through Dagger's provides null check, which throws instead
 * of handing out null.
 */
package com.velrarix.feature_work.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkNetworkModel_CreateNetworkFactory implements Factory<WorkNetworkApi> {
  private final WorkNetworkModel module;

  public WorkNetworkModel_CreateNetworkFactory(WorkNetworkModel module) {
    this.module = module;
  }

  @Override
  public WorkNetworkApi get() {
    return createNetwork(module);
  }

  public static WorkNetworkModel_CreateNetworkFactory create(WorkNetworkModel module) {
    return new WorkNetworkModel_CreateNetworkFactory(module);
  }

  public static WorkNetworkApi createNetwork(WorkNetworkModel instance) {
    return Preconditions.checkNotNullFromProvides(instance.createNetwork());
  }
}
