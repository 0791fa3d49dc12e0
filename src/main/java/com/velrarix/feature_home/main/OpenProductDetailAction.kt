/*
 * Opens the product detail screen when invoked, routing to "/Home/ProductDetail" with the item's
 * productId stored under "param_id".
 */
package com.velrarix.feature_home.main

import android.os.Bundle
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.feature_home.main.model.CartItemData

internal class OpenProductDetailAction(private val data: CartItemData) : () -> Unit {
    override fun invoke() {
        val bundle = Bundle()
        bundle.putString("param_id", data.productId)
        ActivityManager.router("/Home/ProductDetail", bundle)
    }
}
