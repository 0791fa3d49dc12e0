package com.velrarix.feature_home.evaluation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

import com.velrarix.feature_home.evaluation.model.EvaluationItemModel

internal class AddEvaluationLazyColumnContent(
    private val evaluationList: List<EvaluationItemModel>,
    private val activity: EvaluationCenterActivity
) : Function1<LazyListScope, Unit> {
    /**
     * Each entry becomes one lazy row, drawn by the activity's OrderWaitItemCompose with the fixed
     * type TYPE_ADD.
     */
    override fun invoke(lazyListScope: LazyListScope): Unit {
        lazyListScope.items(evaluationList) { item ->
            activity.OrderWaitItemCompose(item, EvaluationCenterActivity.TYPE_ADD)
        }
    }
}
