/*
 * Forwards an ActivityResult, together with the logisticsNo state, to the activity's onScanResult.
 */
package com.velrarix.feature_home.order

import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState

internal class ScanResultCallback(private val activity:OrderAfterSaleDetailActivity,private val logisticsNo:MutableState<String>) :
    (ActivityResult)->Unit{
    override fun invoke(it: ActivityResult) {
        // The start and end log lines bracket the call, so a missing end line shows onScanResult
        // did not return.
        Log.i("OrderAfterSaleDetailActivity", "DeviceScreen: start")
        activity.onScanResult(logisticsNo, it)
        Log.i("OrderAfterSaleDetailActivity", "DeviceScreen: end")
    }
}
