/*
 * Load-more callback for the cart list that hands the request straight to the view model's
 * onLoadMore.
 */
package com.velrarix.feature_home.main.compositions

import com.velrarix.feature_home.main.CartViewModel

@Suppress("NOTHING_TO_INLINE")
internal class LoadMoreAction(
    private val viewModel: CartViewModel
) : () -> Unit {
    inline override fun invoke() {
        viewModel.onLoadMore()
    }
}
