package com.velrarix.feature_home.evaluation

import com.velrarix.core_common.model.SwipePageDto
import com.velrarix.feature_home.evaluation.model.EvaluationItemModel

/**
 * 评价页面UI状态
 */
data class EvaluationUiState(
    // 待评价
    val beforeEvaluationPage: SwipePageDto<EvaluationItemModel> = SwipePageDto(),
    // 已评价
    val afterEvaluationPage: SwipePageDto<EvaluationItemModel> = SwipePageDto(),
    // 追评
    val appendEvaluationPage: SwipePageDto<EvaluationItemModel> = SwipePageDto(),
)
