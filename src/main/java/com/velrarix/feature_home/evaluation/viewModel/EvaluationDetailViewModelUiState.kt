/*
 * Holds what the evaluation detail screen shows: the evaluation itself, or null before it loads,
 * plus the paged reply list.
 */
package com.velrarix.feature_home.evaluation.viewModel

import com.velrarix.core_common.model.SwipePageDto
import com.velrarix.feature_home.evaluation.model.EvaluationDetailBean
import com.velrarix.feature_home.evaluation.model.EvaluationReplyData

data class EvaluationDetailViewModelUiState(
    val evaluationDetail: EvaluationDetailBean? = null,
    val swipeRefreshState: SwipePageDto<EvaluationReplyData> = SwipePageDto(),
)
