/*
 * Builds the cart screen's lazy list in this order: the cart rows, or an empty placeholder when
 * there are none, then a loading-more row, then the guessLike product list.
 */
package com.velrarix.feature_home.main

import androidx.compose.foundation.lazy.LazyListScope
import com.velrarix.feature_home.product.compositions.productListLazyColumnCompose

internal class CartListContent(
    private val state: MyCartUiState,
    private val activity: MyCartActivity,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {

        if (state.cartItems.isNotEmpty()) {
            val items = state.cartItems
            // With a null key the lazy list keys rows by position. Each row's content type comes
            // from CartItemContentType.
            scope.items(
                count = items.size,
                key = null,
                contentType = CartItemContentType(items),
                itemContent = { CartItemLazyContent(items, activity)(this, it) }
            )
        } else {
            // 如果列表为空，显示一个自定义的空布局
            scope.item { EmptyCartItemContent(activity)(this) }
        }

        scope.item {
            LoadingMoreCompose()
        }
        scope.productListLazyColumnCompose(state.guessLike.list)
    }
}
