package com.velrarix.feature_home.main.compositions

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.velrarix.core_common.compose.EmptyCompose
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.main.CartViewModel

// Empty-cart placeholder shown as an item of the cart list.
internal fun ItemsEmptyContent(viewModel: CartViewModel): @Composable LazyItemScope.() -> Unit = {
    EmptyCompose(
        ResourceUtils.getPainter(R.drawable.cart_img_empty),
        "购物车竟然是空的",
        textSecondRow = "再忙，也要记得买点什么犒赏自己~",
        onClick = ItemsEmptyRefreshAction(viewModel)
    )
}
