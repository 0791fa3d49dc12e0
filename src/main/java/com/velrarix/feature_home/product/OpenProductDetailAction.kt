/*
 * Routes to the product detail screen with a bundle holding the ProductItemData given at
 * construction, stored as a parcelable under param_parcelable.
 */
package com.velrarix.feature_home.product

import android.os.Bundle
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.feature_home.product.model.ProductItemData

internal class OpenProductDetailAction(
    private val data: ProductItemData,
) : (ProductItemData) -> Unit {
    override fun invoke(item: ProductItemData) {
        val bundle = Bundle()
        bundle.putParcelable("param_parcelable", data)
        ActivityManager.router("/Home/ProductDetail", bundle)
    }
}
