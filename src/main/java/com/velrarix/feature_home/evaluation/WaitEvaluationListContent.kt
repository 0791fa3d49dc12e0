/*
 * Fills a lazy list with order rows for one page and review status, or with a single placeholder
 * item when the page list is empty. An instance is passed where a LazyListScope builder is
 * expected, and each row is drawn by calling back into the activity's row composable.
 */
package com.velrarix.feature_home.evaluation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.velrarix.core_common.model.SwipePageDto
import com.velrarix.feature_home.evaluation.model.EvaluationItemModel

internal class WaitEvaluationListContent(
    val pageState: SwipePageDto<EvaluationItemModel>,
    val ordersReviewStatus: String,
    val activity: EvaluationCenterActivity
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Items whose orderItems is null or empty still take a slot but draw nothing; so does
        // every item under afterEvaluate or any other unmatched status.
        return if (pageState.list.isNotEmpty()){
            scope.items(pageState.list){ it ->
                if (it.orderItems?.isNotEmpty() == true) {
                    // Only these two statuses draw rows, and the second argument TYPE_WAIT or TYPE_ADD picks the
                    // variant.
                    when (ordersReviewStatus) {
                        "beforeEvaluate" -> {
                            activity.OrderWaitItemCompose(it, EvaluationCenterActivity.TYPE_WAIT)
                        }
                        "appendEvaluate" -> {
                            activity.OrderWaitItemCompose(it, EvaluationCenterActivity.TYPE_ADD)
                        }
                    }
                }
            }
        }else{
            // Empty-list placeholder item
            scope.item(content = EvaluationCenterComposables.emptyWaitEvaluationItem)
        }
    }
}
