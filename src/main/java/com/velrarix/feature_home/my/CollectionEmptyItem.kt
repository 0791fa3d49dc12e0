/*
 * Lazy-list item that shows the empty-collection placeholder: the empty product image with a short
 * no-products message, drawn by EmptyCompose.
 */
package com.velrarix.feature_home.my

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.velrarix.core_common.compose.EmptyCompose
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R

@Composable
fun LazyItemScope.CollectionEmptyItem() {
    EmptyCompose(
        ResourceUtils.getPainter(R.drawable.product_img_empty),
        "暂无商品~"
    )
}
