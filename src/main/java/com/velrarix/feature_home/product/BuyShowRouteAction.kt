/*
 * Opens the buy-show screen for one product through the app router when called as a click
 * callback.
 */
package com.velrarix.feature_home.product

import android.os.Bundle
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.feature_home.product.model.ProductDetailData

internal class BuyShowRouteAction(private val data: ProductDetailData) : () -> Unit {
    override fun invoke() {
        openBuyShow()
    }

    /**
     * Sends the product's id as a string under param_id.
     */
    private fun openBuyShow() {
        ActivityManager.router(
            "/Home/ActivityBuyShow",
            Bundle().apply { putString("param_id", data.product.id) }
        )
    }
}
