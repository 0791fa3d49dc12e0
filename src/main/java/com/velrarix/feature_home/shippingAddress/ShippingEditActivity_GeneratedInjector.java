/*
 * Declares the member-injection hook Dagger uses to fill a ShippingEditActivity instance.
 */
package com.velrarix.feature_home.shippingAddress;

public interface ShippingEditActivity_GeneratedInjector {
  void injectShippingEditActivity(ShippingEditActivity shippingEditActivity);
}
