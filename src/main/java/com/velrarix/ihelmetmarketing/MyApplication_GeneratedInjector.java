/*
 * Declares one method that takes the MyApplication instance to inject.
 */
package com.velrarix.ihelmetmarketing;

public interface MyApplication_GeneratedInjector {
  void injectMyApplication(MyApplication myApplication);
}
