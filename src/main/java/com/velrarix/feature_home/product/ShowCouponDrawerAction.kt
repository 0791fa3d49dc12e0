/*
 * Click handler that asks the activity to open its bottom drawer in the coupon type.
 */
package com.velrarix.feature_home.product

@Suppress("FunctionName")
internal class ShowCouponDrawerAction(
    private val activity: BaseProductDetailActivity,
) : Function0<Unit> {
    override fun invoke() {
       activity.showTypeDrawer(BottomDrawerType.DRAWER_TYPE_COUPON)
    }
}
