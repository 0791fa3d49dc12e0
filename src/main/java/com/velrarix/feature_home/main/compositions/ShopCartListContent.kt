/*
 * Fills a lazy list with the cart: one row per cart item when there are any, otherwise a single
 * empty-cart row, and after either case a title row followed by the guess-like products.
 */
package com.velrarix.feature_home.main.compositions

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.velrarix.feature_home.main.CartUiState
import com.velrarix.feature_home.main.CartViewModel
import com.velrarix.feature_home.product.compositions.productListLazyColumnCompose

internal class ShopCartListContent(
    private val state: State<CartUiState>,
    private val viewModel: CartViewModel,
) : (LazyListScope) -> Unit {
    override operator fun invoke(scope: LazyListScope) {
        if (state.value.cartItems.isNotEmpty()) {
            val cartItems = state.value.cartItems
            val itemContent = ShopCartListItemContent(cartItems, viewModel)
            // No keys are passed, so rows are tracked by position; the content-type lambda returns
            // null for every index.
            scope.items(
                cartItems.size,
                null,
                ShopCartItemContentType(cartItems),
            ) { index ->
                itemContent(this, index)
            }
        } else {
            scope.item {
                ShopCartEmptyItemLambda(viewModel)(this)
            }
        }
        scope.item {
            ShopCartGuessLikeTitle()
        }
        scope.productListLazyColumnCompose(state.value.guessLike.list)
    }
}
