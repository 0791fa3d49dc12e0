/*
 * Holds the two paged lists behind the ask-everyone screen, questions and replies, each starting
 * as an empty SwipePageDto by default.
 */
package com.velrarix.feature_home.product.viewModel

import com.velrarix.core_common.model.SwipePageDto
import com.velrarix.feature_home.product.model.AskItemData
import com.velrarix.feature_home.product.model.AskReplyItemData

data class AskEveryoneUiState(
    val questionList: SwipePageDto<AskItemData> = SwipePageDto(),
    val askReply: SwipePageDto<AskReplyItemData> = SwipePageDto()
) {
    /**
     * Compares both lists, as the data class would, and the generated hashCode still covers the
     * same two properties.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AskEveryoneUiState) return false

        if (questionList != other.questionList) return false
        if (askReply != other.askReply) return false
        return true
    }
}
