/*
 * Click handler bound to one Product: puts its productId under "param_id" and routes to
 * "/Home/ProductDetail", so each product needs its own instance.
 */
package com.velrarix.feature_home.main.compositions

import android.os.Bundle
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.feature_home.seckill.model.Product

internal class ProductDetailClick(private val product: Product) : () -> Unit {
    override fun invoke() {
        val param = Bundle()
        param.putString("param_id", product.productId)
        ActivityManager.router("/Home/ProductDetail", param)
    }
}
