/*
 * Empty-cart placeholder for a BoxScope state layout, with the same image and text as
 * EmptyCartItemContent. A tap reloads data through StateRefreshAction, which calls the view
 * model's refreshData.
 */
package com.velrarix.feature_home.main

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.velrarix.core_common.compose.EmptyCompose
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R

internal class EmptyCartStateContent(private val activity: MyCartActivity) {
        @Composable
        operator fun invoke(stateLayout: BoxScope) {
            with(stateLayout) {
                EmptyCompose(
                    painter = ResourceUtils.getPainter(R.drawable.cart_img_empty),
                    text = "购物车竟然是空的",
                    textSecondRow = "再忙，也要记得买点什么犒赏自己~",
                    onClick = StateRefreshAction(activity)
                )
            }
        }
    }
