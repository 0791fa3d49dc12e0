/*
 * Declares the member-injection hook Dagger uses to fill a MyShippingAddressActivity instance.
 */
package com.velrarix.feature_home.shippingAddress;

public interface MyShippingAddressActivity_GeneratedInjector {
  void injectMyShippingAddressActivity(MyShippingAddressActivity myShippingAddressActivity);
}
