/*
 * Retry handler for the empty-cart placeholder that asks the view model to reload the cart data.
 */
package com.velrarix.feature_home.main.compositions

import com.velrarix.feature_home.main.CartViewModel

@Suppress("NOTHING_TO_INLINE")
internal class EmptyCartRefreshAction(
    private val viewModel: CartViewModel
) : () -> Unit {
    inline override fun invoke() {
        viewModel.refreshData()
    }
}
