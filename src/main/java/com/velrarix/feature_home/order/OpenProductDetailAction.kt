/*
 * Routes to the product detail screen, passing the item's productId under param_id.
 */
package com.velrarix.feature_home.order

import android.os.Bundle
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.feature_home.order.model.AfterSaleItemData

/**
 * 跳转商品详情
 */
class OpenProductDetailAction(private val data: AfterSaleItemData) : Function0<Unit> {
    override fun invoke() {
        val bundle = Bundle()
        // A null productId is put as an empty string, so the param_id key is always present.
        bundle.putString("param_id", this.data.productId ?: "")
        ActivityManager.router("/Home/ProductDetail", bundle)
    }
}
