/*
 * Routes to the product detail screen through ActivityManager, putting the product's id in a
 * Bundle under param_id.
 */
package com.velrarix.feature_home.product

import android.os.Bundle

import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.feature_home.product.model.ProductDtlData

//也可以是简单的lambda，根据需求而定
internal class ProductDetailNavigation(private val productData: ProductDtlData) : () -> Unit {
    override fun invoke() {
        ActivityManager.router(
            "/Home/ProductDetail", Bundle().apply {
                putString("param_id", productData.id)
            })
    }
}
