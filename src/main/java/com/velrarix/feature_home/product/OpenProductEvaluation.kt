/*
 * Wraps product detail data as a callback that opens the product evaluation screen for that
 * product.
 */
package com.velrarix.feature_home.product

import android.os.Bundle

import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.feature_home.product.model.ProductDetailData

class OpenProductEvaluation(private val data: ProductDetailData) : () -> Unit

{
    override fun invoke() {

    // The id is widened and stored with putLong, so the target screen must read it as a Long.
    ActivityManager.router("/Home/ProductEvaluation", Bundle().apply { putLong("param_id",
        data.product.id.toLong()
    ) })
    }

}
