/*
 * Holds uploaded feedback images as a Compose snapshot list, empty by default.
 */
package com.velrarix.feature_user.setting.viewModel

import androidx.compose.runtime.mutableStateListOf
import com.velrarix.feature_user.setting.model.FeedbackImg

data class FeedbackUiState(
    val fileUrl: MutableList<FeedbackImg> = mutableStateListOf()
)
