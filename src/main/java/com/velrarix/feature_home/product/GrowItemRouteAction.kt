/*
 * Opens the buy-show detail screen for one grow item through the app router when called as a click
 * callback.
 */
package com.velrarix.feature_home.product

import android.os.Bundle
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.feature_home.product.model.GrowItem

internal class GrowItemRouteAction(private val item: GrowItem) : () -> Unit {
    override fun invoke() {
        openBuyShowDetail()
    }

    /**
     * Converts the item's grow id with toLong and passes it under param_id.
     */
    private fun openBuyShowDetail() {
        ActivityManager.router(
            "/Home/ActivityBuyShowDetail",
            Bundle().apply { putLong("param_id", item.productGrowId.toLong()) }
        )
    }
}
