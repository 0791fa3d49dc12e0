/*
 * Click action that routes to the order-tracking screen, passing the award's orderId under
 * param_id in a new Bundle.
 */
package com.velrarix.feature_home.integral

import android.os.Bundle

import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.feature_home.integral.model.AwardDetailData

class OrderTrackingAction(private val data: AwardDetailData) : () -> Unit {
  override fun invoke() {
    ActivityManager.`router`("/Home/OrderTracking", Bundle().also {
        it.putString("param_id", data.orderId)})
  }
}
