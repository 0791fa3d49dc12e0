/*
 * Declares the member-injection hook Dagger uses to fill a SecKillActivity instance.
 */
package com.velrarix.feature_home.seckill;

public interface SecKillActivity_GeneratedInjector {
  void injectSecKillActivity(SecKillActivity secKillActivity);
}
