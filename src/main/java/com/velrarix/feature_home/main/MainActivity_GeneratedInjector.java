/*
 * Declares one method that receives a MainActivity so that its members can be injected.
 */
package com.velrarix.feature_home.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity activity);
}
