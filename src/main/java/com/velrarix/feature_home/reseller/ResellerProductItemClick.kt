/*
 * Opens the product detail route for one goods item.
 */
package com.velrarix.feature_home.reseller

import android.os.Bundle

import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.feature_home.reseller.model.DistributionGoodsData

class ResellerProductItemClick(private val data: DistributionGoodsData) : () -> Unit {
    override fun invoke() {
         // The item's id goes into the bundle under the key param_id.
         ActivityManager.router(
            "/Home/ProductDetail",
             Bundle().apply { putString("param_id", data.id) }
        )
    }

}
