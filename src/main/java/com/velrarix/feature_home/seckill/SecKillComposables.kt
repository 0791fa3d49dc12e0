/*
 * Holds two replaceable composable slots for the seckill screen: a placeholder item for an empty
 * product list and a small search icon.
 */
package com.velrarix.feature_home.seckill

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velrarix.core_common.compose.EmptyCompose
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R

/**
 * Both slots are module-internal vars on one shared object, so assigning either one changes what
 * every caller renders afterwards.
 */
object SecKillComposables {

    /**
     * 商品列表为空时的占位
     */
    internal var emptyProductsItem: @Composable LazyItemScope.() -> Unit =
        {

            run {
                // The LazyItemScope receiver means this slot can only be invoked inside a lazy
                // list's item content.
                EmptyCompose(
                    painter = ResourceUtils.getPainter(R.drawable.product_img_empty),
                    text = "暂无商品~"
                )
            }
        }

    /**
     * 图标搜索
     */
    internal var searchIcon: @Composable () -> Unit =
        {
            Image(
                modifier = Modifier.size(15.dp),
                painter = ResourceUtils.getPainter(id = com.velrarix.core_common.R.drawable.ic_search),
                contentDescription = ""
            )
        }
}
