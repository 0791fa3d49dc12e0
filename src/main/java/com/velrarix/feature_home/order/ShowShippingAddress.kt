/*
 * Opens the "/Home/MyShippingAddress" route through the router, passing this activity and a bundle
 * whose "param_select" flag is true.
 */
package com.velrarix.feature_home.order

import android.os.Bundle

import com.velrarix.core_common.manager.ActivityManager

class ShowShippingAddress(private val activity: OrderApplyAfterSalesActivity) : () -> Unit {

    override fun invoke() {
        val bundle = Bundle()
        bundle.putBoolean("param_select", true)
        ActivityManager.routerResult(
            "/Home/MyShippingAddress",
            bundle,
            activity,
            5
        )
    }
}
