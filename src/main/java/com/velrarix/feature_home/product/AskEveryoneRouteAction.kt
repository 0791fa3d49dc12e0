/*
 * A click handler that, when isNet is set, opens the /Home/ActivityAskEveryone route with
 * product.product placed in a Bundle under the key "param_parcelable"; each call builds a fresh
 * Bundle.
 */
package com.velrarix.feature_home.product

import android.os.Bundle

import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.feature_home.product.model.ProductDetailData

internal class AskEveryoneRouteAction(
    private val isNet: Boolean,
    private val product: ProductDetailData
) : Function0<Unit> {

    override fun invoke() {
        // Routes only when isNet is true; otherwise invoking does nothing.
        if (isNet) {
            val bundle = Bundle()
            bundle.putParcelable(
                "param_parcelable",
                product.product
            )
            ActivityManager.router("/Home/ActivityAskEveryone", bundle)
        }
    }
}
