/*
 * Sends the edited evaluation through the activity's view model with the star rating, the text and
 * the media data. A missing rating falls back to 5 stars, and missing text falls back to empty.
 */
package com.velrarix.feature_home.evaluation

import androidx.compose.runtime.State
import com.velrarix.feature_home.evaluation.viewModel.EvaluationEditUiState

internal class EvaluationSubmitAction(
    val activity: EditEvaluationActivity,
    val uiState: State<EvaluationEditUiState>,
    val starValue: State<Int?>,
    val editValue: State<String?>
) : () -> Unit {
    override fun invoke() {
        val list = (uiState.value.fileUrl.map { it.evaluateMediaData })
        // TYPE_WAIT posts a new evaluation by order item id; any other type appends to the
        // existing review by review id.
        if (activity.type == EditEvaluationActivity.TYPE_WAIT) {
            // A null order item or id skips submission silently.
            activity.orderItem?.orderItemId?.let {
                activity.viewModel.postEvaluation(
                    it,
                    starValue.value ?: 5,
                    editValue.value ?: "",
                    list
                )
            }
        } else {
            activity.orderItem?.reviewId?.let {
                activity.viewModel.appendEvaluation(
                    it,
                    starValue.value ?: 5,
                    editValue.value ?: "",
                    list
                )
            }
        }
    }
}
