/*
 * Declares one method that receives a MyCartActivity so that its members can be injected.
 */
package com.velrarix.feature_home.main;

public interface MyCartActivity_GeneratedInjector {
  void injectMyCartActivity(MyCartActivity activity);
}
