/*
 * Holds three composable lambdas for lazy-list items, each drawing EmptyCompose with the
 * product_img_empty image and a fixed no-data text. Keeping them in an object means each lambda is
 * built once and then reused rather than rebuilt.
 */
package com.velrarix.feature_home.order

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.velrarix.core_common.compose.EmptyCompose
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R

internal object ComposableSingletonsOrderAftersalesActivity {

    internal val lambda1: @Composable LazyItemScope.() -> Unit = {
        EmptyCompose(
            img = ResourceUtils.getPainter(R.drawable.product_img_empty),
            text = "暂无数据"
        )
    }

    /**
     * lambda1, lambda2 and lambda3 are separate but identical instances, so a change to one leaves
     * the other two unchanged.
     */
    internal val lambda2: @Composable LazyItemScope.() -> Unit = {
        EmptyCompose(
            img = ResourceUtils.getPainter(R.drawable.product_img_empty),
            text = "暂无数据"
        )
    }

    internal val lambda3: @Composable LazyItemScope.() -> Unit = {
        EmptyCompose(
            img = ResourceUtils.getPainter(R.drawable.product_img_empty),
            text = "暂无数据"
        )
    }
}
