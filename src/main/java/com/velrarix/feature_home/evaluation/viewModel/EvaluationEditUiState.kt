/*
 * Holds the media attached to an evaluation being edited, in a Compose state list.
 */
package com.velrarix.feature_home.evaluation.viewModel

import androidx.compose.runtime.mutableStateListOf

import com.velrarix.feature_home.evaluation.model.EvaluateMediaModel

data class EvaluationEditUiState(
    var fileUrl: MutableList<EvaluateMediaModel> = mutableStateListOf()
)
