package com.velrarix.feature_home.coupon;

public interface MyCouponActivity_GeneratedInjector {
  /**
   * Called with a MyCouponActivity to fill in its injected members.
   */
  void injectMyCouponActivity(MyCouponActivity myCouponActivity);
}
