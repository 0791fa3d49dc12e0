/*
 * Retry handler for the empty-cart list item that triggers a full data refresh on the view model.
 */
package com.velrarix.feature_home.main.compositions

import com.velrarix.feature_home.main.CartViewModel

@Suppress("NOTHING_TO_INLINE")
internal class ItemsEmptyRefreshAction(
    private val viewModel: CartViewModel
) : () -> Unit {
    inline override fun invoke() {
        viewModel.refreshData()
    }
}
