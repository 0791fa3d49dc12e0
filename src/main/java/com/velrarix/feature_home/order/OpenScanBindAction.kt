/*
 * Passes the route "/Common/ScanBind" to ActivityManager.routerResult and forwards each
 * ActivityResult it delivers to a ScanResultCallback built over the same activity and logisticsNo
 * state.
 */
package com.velrarix.feature_home.order

import android.content.Context
import androidx.compose.runtime.MutableState
import com.velrarix.core_common.manager.ActivityManager

internal class OpenScanBindAction(private val context: Context,private val activity:OrderAfterSaleDetailActivity,private val logisticsNo:MutableState<String>) :
    ()->Unit{
    override fun invoke() {
        ActivityManager.routerResult(
            context,
            "/Common/ScanBind"
        ) { ScanResultCallback(activity, logisticsNo)(it) }
    }
}
