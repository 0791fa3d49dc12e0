package com.velrarix.feature_home.main.model

import androidx.compose.runtime.mutableStateListOf
import com.velrarix.core_common.compose.SwipeLazyColumnState
import com.velrarix.feature_home.product.model.ProductItemData

/**
 * 为你推荐中的[productList]对应每组商品内容为[ProductItemData]
 * [current]表示当前第几页
 * 当没有刷新时，该属性表示当前要请求的页数，如果没有请求，则为1
 * [hasMore]表示是否还有更多数据。加载更多时使用。
 * [size]请求数据数量限制
 */
data class ProductInfo(
    val productList: MutableList<ProductItemData> = mutableStateListOf(),
    val hasMore: Boolean = true,
    val current: Int = 1,
    val size: Int = 10,
    val refreshState: SwipeLazyColumnState = SwipeLazyColumnState()
)
