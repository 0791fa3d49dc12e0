/*
 * Click handler that opens the product detail route and passes the item's product id in a bundle.
 */
package com.velrarix.feature_home.order

import android.os.Bundle
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.feature_home.order.model.AfterSaleItemData

internal class AfterSalesItemClickAction(private val data: AfterSaleItemData) : Function0<Unit> {
    override fun invoke() {
        val bundle = Bundle()
        // A null productId is sent as an empty string.
        bundle.putString("param_id", data.productId ?: "")
        ActivityManager.router("/Home/ProductDetail", bundle)
    }
}
