/*
 * Shows the cart list in a swipe column whose refresh state comes from the UI state and whose
 * refresh and load-more actions go to the view model.
 */
package com.velrarix.feature_home.main.compositions

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.velrarix.core_common.compose.SwipeLazyColumn
import com.velrarix.feature_home.main.CartUiState
import com.velrarix.feature_home.main.CartViewModel

internal class ShopCartSwipeContent(
    private val state: State<CartUiState>,
    private val viewModel: CartViewModel,
) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        SwipeLazyColumn(
            state.value.refreshState,
            ShopCartRefreshAction(viewModel),
            ShopCartLoadMoreAction(viewModel),
        ) {
            // A fresh list builder fills the column's lazy scope each time this block runs.
            ShopCartListContent(state, viewModel)(this)
        }
    }
}
