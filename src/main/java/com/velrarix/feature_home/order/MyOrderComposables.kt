/*
 * Stores the order list's composable lambdas: a lazy-list item with the empty-state image and
 * no-data text, and a DropdownMenu labeled with a fixed all-orders text.
 */
package com.velrarix.feature_home.order

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.velrarix.core_common.compose.EmptyCompose
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R

internal object MyOrderComposables {

    internal val noDataItem: @Composable LazyItemScope.() -> Unit = {
        EmptyCompose(
            img = ResourceUtils.getPainter(R.drawable.product_img_empty),
            text = "暂无数据"
        )
    }

    /**
     * Unlike noDataItem, this lambda has no receiver scope, so it fits any plain composable slot.
     */
    internal val allOrdersMenu: @Composable () -> Unit = {
        DropdownMenu(
            label = "全部订单",
        )
    }
}
