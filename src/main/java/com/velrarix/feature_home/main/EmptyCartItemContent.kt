/*
 * Empty-cart placeholder drawn as a lazy-list item when the cart has no rows. It shows an image
 * and two lines of text, and a tap reloads data through LazyEmptyRefreshAction.
 * EmptyCartStateContent shows the same content inside a BoxScope.
 */
package com.velrarix.feature_home.main

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.velrarix.core_common.compose.EmptyCompose
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R

internal class EmptyCartItemContent(private val activity: MyCartActivity) {
        @Composable
        operator fun invoke(scope: LazyItemScope) {
            with(scope) {
                EmptyCompose(
                    painter = ResourceUtils.getPainter(R.drawable.cart_img_empty),
                    text = "购物车竟然是空的",
                    textSecondRow = "再忙，也要记得买点什么犒赏自己~",
                    onClick = LazyEmptyRefreshAction(activity)
                )
            }
        }
    }
