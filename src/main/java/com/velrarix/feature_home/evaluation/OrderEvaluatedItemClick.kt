/*
 * Click handler for an evaluated entry that opens the evaluation detail route, passing the first
 * order item's review id as an Int under "param_id".
 */
package com.velrarix.feature_home.evaluation

import android.os.Bundle

import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.feature_home.evaluation.model.EvaluationItemModel

internal class OrderEvaluatedItemClick(
    private val data: EvaluationItemModel
) : Function0<Unit> {
    override fun invoke(): Unit {
        val orderItemModel: EvaluationItemModel = data
        val orderItems = orderItemModel.orderItems
        // A null list, first item or review id ends the click with no navigation.
        if (orderItems != null) {
            // Only index 0 is read, so the list must be non-empty; an empty list makes this index
            // throw.
            val orderItem = orderItems[0]
            if (orderItem != null) {
                val reviewId = orderItem.reviewId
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
