/*
 * Holds the search suggestions and the paged product list. The suggestions default to an empty
 * Compose snapshot list, exposed read-only.
 */
package com.velrarix.feature_home.product.viewModel

import androidx.compose.runtime.mutableStateListOf

import com.velrarix.core_common.model.SwipePageDto
import com.velrarix.feature_home.product.model.ProductItemData

data class SearchProductUiState(
    val mSearchRecommend: List<String> = mutableStateListOf(),
    //商品列表
    val mProductList: SwipePageDto<ProductItemData> = SwipePageDto()
)
