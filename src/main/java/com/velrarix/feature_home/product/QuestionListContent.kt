/*
 * Emits one question row per entry of the current UI state into a lazy list scope, drawing each
 * with the activity's AskItemCompose.
 */
package com.velrarix.feature_home.product

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.velrarix.feature_home.product.viewModel.AskEveryoneUiState

//也可以是一个简单的lambda，根据需求而定
internal class QuestionListContent(
    private val uiState: State<AskEveryoneUiState>,
    private val activity: AskEveryoneActivity
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The list is taken from the state when invoked; with three questions, indices 0 to 2
        // become three rows.
        val list = uiState.value.questionList.list
        scope.items(
            list.size,
            key = null,
            contentType = { null }) {
            val data = list[it]
            with(activity) {
                AskItemCompose(
                    askData = data,
                    total = uiState.value.questionList.pageDto.total,
                    modifier = Modifier.padding(top = 10.dp)
                )
            }
        }
    }

}
