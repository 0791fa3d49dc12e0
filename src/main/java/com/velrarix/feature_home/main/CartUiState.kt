/*
 * Bundles the cart screen's state, which defaults to an empty cart with nothing selected.
 */
package com.velrarix.feature_home.main

import androidx.compose.runtime.mutableStateListOf
import com.velrarix.core_common.compose.StateLayoutState
import com.velrarix.core_common.compose.SwipeLazyColumnState
import com.velrarix.core_common.model.PageData
import com.velrarix.feature_home.main.model.CartItemData
import com.velrarix.feature_home.product.model.ProductItemData

/**
 * cartItems defaults to a Compose snapshot list, so in-place edits can trigger recomposition
 * without copying this state.
 */
data class CartUiState(
	val cartItems: MutableList<CartItemData> = mutableStateListOf(),
	val guessLike: PageData<ProductItemData> = PageData(),
	val isAllSelect: Boolean = false,
	val refreshState: SwipeLazyColumnState = SwipeLazyColumnState(),
	val layoutState: StateLayoutState = StateLayoutState(),
)
