/*
 * Holds the product tab's screen state: one paged recommended-product list, empty by default.
 */
package com.velrarix.feature_home.product.viewModel

import com.velrarix.core_common.model.SwipePageDto
import com.velrarix.feature_home.product.model.ProductItemData

data class TabProductUiState(
    val recommendProductData: SwipePageDto<ProductItemData> = SwipePageDto()
)
