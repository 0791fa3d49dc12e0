/*
 * Click action that opens the product evaluation route through ActivityManager.router, passing the
 * product's id as a Long under param_id.
 */
package com.velrarix.feature_home.product

import android.os.Bundle
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.feature_home.product.model.ProductDetailData

class EvaluationRouteAction(private val data: ProductDetailData) : Function0<Unit> {
    override fun invoke() {
        ActivityManager.router(
            "/Home/ProductEvaluation",
            Bundle().apply { putLong("param_id", data.product.id.toLong()) }
        )
    }
}
