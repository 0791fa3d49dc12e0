/*
 * Lists the group-booking drawer kinds, each with a fractional height from 0.25 to 0.8.
 */
package com.velrarix.feature_home.product

enum class GroupBookingDrawerType(val height:Float) {
    GROUP_BOOKING(0.8f),
    COUPON(0.7f),
    SHARE(0.25f),
    COST(0.5f)
}
