/*
 * Declares one method through which an injector fills in a GroupBookingActivity.
 */
package com.velrarix.feature_home.groupbooking;

public interface GroupBookingActivity_GeneratedInjector {
  void injectGroupBookingActivity(GroupBookingActivity groupBookingActivity);
}
