/*
 * Renders the cart list as a SwipeLazyColumn whose refresh, load-more and content callbacks are
 * objects built from the activity and the shared UI state.
 */
package com.velrarix.feature_home.main

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.velrarix.core_common.compose.SwipeLazyColumn

class ShopCartItemsContent(
    private val state: MyCartUiState,
    private val activity: MyCartActivity
) {

    @Composable
    operator fun invoke(boxScope: BoxScope) {
        // Refresh and paging progress live in state.refreshState, outside this object, which is
        // rebuilt whenever StateLayout composes its content.
        SwipeLazyColumn(
            state = state.refreshState,
            onRefresh = CartListRefreshAction(activity),
            onLoadMore = CartLoadMoreAction(activity),
            content = CartListContent(state, activity)
        )
    }
}
