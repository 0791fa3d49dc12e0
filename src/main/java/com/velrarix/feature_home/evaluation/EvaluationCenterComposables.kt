/*
 * Supplies empty-state rows for lazy lists in the evaluation center, each drawing EmptyCompose
 * with the same image resource and placeholder text.
 */
package com.velrarix.feature_home.evaluation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.velrarix.core_common.compose.EmptyCompose
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R

object EvaluationCenterComposables {
    internal val emptyCommentItem: @Composable
    (LazyItemScope.() -> Unit) = {
        EmptyCompose(ResourceUtils.getPainter(R.drawable.comment_img_empty), "暂无评论")
    }

    /**
     * Draws the same image and text as emptyCommentItem.
     */
    internal val emptyWaitEvaluationItem: @Composable
    (LazyItemScope.() -> Unit) = {
        EmptyCompose(ResourceUtils.getPainter(R.drawable.comment_img_empty), "暂无评论")
    }
}
