/*
 * Click handler for a waiting-order row that opens the evaluation detail route with the first
 * order item's review id, but only when type is 2.
 */
package com.velrarix.feature_home.evaluation

import android.os.Bundle

import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.feature_home.evaluation.model.EvaluationItemModel

internal class OrderWaitItemClick(
    private val type: Int,
    private val data: EvaluationItemModel
) : Function0<Unit> {
    override fun invoke(): Unit {
        // Any other type value makes the click do nothing.
        if (type == 2) {
            val orderItemModel: EvaluationItemModel = data
            val orderItems = orderItemModel.orderItems
            if (orderItems != null) {
                // As in OrderEvaluatedItemClick, only the first item is used, and an empty
                // non-null list makes this index throw.
                val orderItem = orderItems[0]
                if (orderItem != null) {
                    val reviewId = orderItem.reviewId
                    // A null review id skips navigation.
                    if (reviewId != null) {
                        val i = reviewId.toInt()
                        ActivityManager.router("/Home/EvaluationDetail",
                            Bundle().apply {
                                putInt("param_id", i)
                            })
                    }
                }
            }
        }
    }
}
