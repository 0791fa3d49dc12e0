/*
 * Builds the same bundle as OpenAfterSaleDetailAction (the item as a Parcelable under
 * param_parcelable, param_type afterSale) and routes to the same after-sale detail path.
 */
package com.velrarix.feature_home.order

import android.os.Bundle
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.feature_home.order.model.AfterSaleItemData

/**
 * 查看售后详情
 */
class OpenAfterSaleDetailAltAction(private val data: AfterSaleItemData) : Function0<Unit> {
    override fun invoke() {
        val bundle = Bundle()
        bundle.putParcelable("param_parcelable", data)
        bundle.putString("param_type", "afterSale")
        ActivityManager.router("/Home/OrderAfterSaleDetail", bundle)
    }
}
