/*
 * Draws one cart row of the lazy list. It fetches the item by index and renders it with the
 * activity's ShopCartCompose. Each of the row's callbacks sends quantity, collect, delete or
 * option taps to the view model.
 */
package com.velrarix.feature_home.main

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velrarix.feature_home.main.model.CartItemData

internal class CartItemLazyContent (
    private val items: List<CartItemData>,
    private val activity: MyCartActivity,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Throws if the index is out of range, so the caller must give the lazy list a count equal
        // to items.size.
        val item = items[index]
        with(scope) {
            activity.ShopCartCompose(
                data = item,
                modifier = Modifier.padding(start = 15.dp, end = 15.dp, top = 10.dp),
                onQuantityChange = CartItemQuantityListener(activity, item),
                onCollectClick = CartItemCollectListener(activity),
                onDeleteClick = CartItemDeleteListener(activity),
                onOptionClick = CartItemSelectListener(activity, index, item)
            )
        }
    }
}
