/*
 * Holds the paged evaluation list for the UI, starting from an empty SwipePageDto.
 */
package com.velrarix.feature_home.product.viewModel

import com.velrarix.core_common.model.SwipePageDto
import com.velrarix.feature_home.product.model.EvaluationListItemData

data class EvaluationViewModelUiState(
    val evaluationListPage: SwipePageDto<EvaluationListItemData> = SwipePageDto()
)
