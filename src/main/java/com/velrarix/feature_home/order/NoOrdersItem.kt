/*
 * Shows an empty state through EmptyCompose, pairing the order_img_empty drawable with "暂无订单" (no
 * orders yet); the LazyItemScope receiver limits it to lazy list item content.
 */
package com.velrarix.feature_home.order

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.velrarix.core_common.compose.EmptyCompose
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R

internal val noOrdersItem: @Composable LazyItemScope.() -> Unit = {
    EmptyCompose(painter = ResourceUtils.getPainter(R.drawable.order_img_empty), text = "暂无订单")
}
