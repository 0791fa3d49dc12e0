package com.velrarix.feature_home.product

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.velrarix.core_common.compose.EmptyCompose
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R

/**
 * Singleton composable lambdas used by ProductEvaluationActivity.
 */
@Suppress("ClassName")
object ProductEvaluationComposables {

    // Empty state list item shown when there are no reviews
    @JvmField
    val emptyEvaluationItem: @Composable LazyItemScope.() -> Unit = {
        EmptyCompose(
            painter = ResourceUtils.getPainter(id = R.drawable.comment_img_empty),
            text = "暂无评价"
        )
    }
}
