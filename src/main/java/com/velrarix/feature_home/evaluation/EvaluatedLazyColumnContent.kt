/*
 * Fills a lazy list from a paged state: when the page has entries, each becomes one row drawn by
 * the activity's OrderEvaluatedItemCompose; otherwise a single empty item is emitted.
 */
package com.velrarix.feature_home.evaluation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

import com.velrarix.core_common.model.SwipePageDto
import com.velrarix.feature_home.evaluation.model.EvaluationItemModel

internal class EvaluatedLazyColumnContent(
    private val pageState: SwipePageDto<EvaluationItemModel>,
    private val activity: EvaluationCenterActivity
) : Function1<LazyListScope, Unit> {
    override fun invoke(swipeLazyColumnScope: LazyListScope): Unit {
        if (pageState.list.isNotEmpty()) {
            val list = pageState.list
            swipeLazyColumnScope.items(list) { evaluationItemModel ->
                val orderItems = evaluationItemModel.orderItems
                // An entry whose orderItems is null or empty still takes a lazy slot, but that
                // slot draws nothing.
                if (orderItems?.isNotEmpty() == true) {
                    activity.OrderEvaluatedItemCompose(evaluationItemModel)
                }
            }
        } else {
            // Single placeholder item for an empty list
            swipeLazyColumnScope.item(key = null, contentType = null) { }
        }
    }
}
