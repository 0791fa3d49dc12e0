/*
 * Lets a Hilt component fill the injected fields of MyMessageActivity.
 */
package com.velrarix.feature_home.message;

public interface MyMessageActivity_GeneratedInjector {
  void injectMyMessageActivity(MyMessageActivity myMessageActivity);
}
