package com.velrarix.feature_home.seckill

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velrarix.core_common.compose.EmptyCompose
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R

/**
 * Each composable is kept as one shared instance, so callers reuse the same lambda object rather
 * than building a new one on every recomposition.
 */
object `ComposableSingletons$SecKillActivityKt` {

    /**
     * 商品列表为空时的占位
     */
    internal var lambda_1: @Composable LazyItemScope.() -> Unit =
        composableLambdaInstance(1178266791, false, @Composable { scope: LazyItemScope ->

            run {
                // Runs inside a LazyItemScope, so the empty placeholder fills a single list item.
                EmptyCompose(
                    pic = ResourceUtils.getPainter(R.drawable.product_img_empty),
                    text = "暂无商品~"
                )
            }
        }) as @Composable LazyItemScope.() -> Unit

    /**
     * 图标搜索
     */
    internal var lambda_2: @Composable () -> Unit =
        composableLambdaInstance(-1590026183, false, @Composable {
            // The icon is always drawn at 15dp, whatever the drawable's own size.
            Image(
                modifier = Modifier.size(15.dp),
                painter = ResourceUtils.getPainter(id = com.velrarix.core_common.R.drawable.ic_search),
                contentDescription = ""
            )
        }) as @Composable () -> Unit
}
