/*
 * Immutable state that pairs an optional first product, shown on its own, with the pageable
 * promotion product list.
 */
package com.velrarix.feature_home.product.promotion

import com.velrarix.core_common.model.SwipePageDto
import com.velrarix.feature_home.product.model.ProductItemData

data class PromotionUiState(
    val firstProductItemData: ProductItemData? = null,
    val promotionProductData: SwipePageDto<ProductItemData> = SwipePageDto()
)
