/*
 * Holds three mutable Boolean flags, each true unless set otherwise.
 */
package com.velrarix.feature_home.coupon

data class CouponStatus(
    var status1: Boolean = true,
    var status2: Boolean = true,
    var status3: Boolean = true,
)
