/*
 * Click handler that routes to the edit-evaluation screen with the order item as a parcelable and
 * "param_type" set to 1; OrderWaitEditSecondClick differs only in sending 2.
 */
package com.velrarix.feature_home.evaluation

import android.os.Bundle

import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.feature_home.evaluation.model.OrderItem

internal class OrderWaitEditFirstClick(
    private val orderItem: OrderItem
) : Function0<Unit> {
    override fun invoke(): Unit {
        ActivityManager.router("/Home/EditEvaluation",
            Bundle().apply {
                putParcelable("param_parcelable", orderItem)
                putInt("param_type", 1)
            })
    }
}
