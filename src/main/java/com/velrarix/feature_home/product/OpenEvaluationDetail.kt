/*
 * Wraps one review item as a no-argument callback that opens the evaluation detail screen, passing
 * the item's id.
 */
package com.velrarix.feature_home.product

import android.os.Bundle

import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.feature_home.evaluation.model.ReviewItemData

class OpenEvaluationDetail(private val evaluationItem: ReviewItemData) : () -> Unit

{
    override fun invoke() {

        ActivityManager.router("/Home/EvaluationDetail", Bundle().apply {
            putInt(
                "param_id",
                evaluationItem.id
            )
        })
    }

}
