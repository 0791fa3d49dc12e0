/*
 * Click action that calls ActivityManager.router with the order tracking route and a bundle
 * carrying the record's orderId under param_id.
 */
package com.velrarix.feature_home.integral

import android.os.Bundle

import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.feature_home.integral.model.ExchangeRecordItemData

internal class OpenOrderTrackingAction(private val productInfo: ExchangeRecordItemData) : () -> Unit {
    override fun invoke() {
        ActivityManager.router("/Home/OrderTracking", Bundle().apply {
            putString("param_id", productInfo.orderId)
        })
    }
}
