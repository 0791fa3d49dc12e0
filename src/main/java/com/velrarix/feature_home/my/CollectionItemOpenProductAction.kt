/*
 * Click action that opens the product detail route and passes the item's productId in a new Bundle
 * under the param_id key.
 */
package com.velrarix.feature_home.my

import android.os.Bundle
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.feature_home.my.model.CollectionData
import kotlin.jvm.internal.Lambda

internal class CollectionItemOpenProductAction(
    private val data: CollectionData
) : () -> Unit, Lambda<Unit>(0) {

    override fun invoke() {
        ActivityManager.router("/Home/ProductDetail", Bundle().apply {
            putString("param_id", data.productId)
        })
    }
}
