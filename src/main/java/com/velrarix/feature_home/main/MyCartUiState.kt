/*
 * Holds the cart screen's state: cart lines, a paged list of suggested products, the select-all
 * flag, and the refresh and layout states read by the list and StateLayout.
 */
package com.velrarix.feature_home.main

import androidx.compose.runtime.mutableStateListOf
import com.velrarix.core_common.compose.StateLayoutState
import com.velrarix.core_common.compose.SwipeLazyColumnState
import com.velrarix.core_common.model.PageData
import com.velrarix.feature_home.main.model.CartItemData
import com.velrarix.feature_home.product.model.ProductItemData

/**
 * cartItems defaults to a Compose snapshot list, so edits made in place are observed without
 * copying the holder; copy() shares that same list.
 */
data class MyCartUiState(
    val cartItems: MutableList<CartItemData> = mutableStateListOf(),
    val guessLike: PageData<ProductItemData> = PageData(),
    val isAllSelect: Boolean = false,
    val refreshState: SwipeLazyColumnState = SwipeLazyColumnState(),
    val layoutState: StateLayoutState = StateLayoutState()
)
