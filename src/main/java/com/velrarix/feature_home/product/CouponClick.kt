/*
 * Click handler that opens the activity's drawer as the COUPON type.
 */
package com.velrarix.feature_home.product

class CouponClick(private val activity: GroupBookingSucActivity) : () -> Unit {
    override fun invoke() {
        activity.showTypeDrawer(GroupBookingDrawerType.COUPON)
    }

}
