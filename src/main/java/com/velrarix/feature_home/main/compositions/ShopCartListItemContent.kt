/*
 * Draws one cart row: invoke looks up the item at the given index and hands it to ShopCartCompose,
 * with its four callbacks bound to CartViewModel through small action objects.
 */
package com.velrarix.feature_home.main.compositions

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velrarix.feature_home.main.CartViewModel
import com.velrarix.feature_home.main.model.CartItemData

/**
 * items must be the list the lazy list was sized from, so each requested index is in range.
 */
internal class ShopCartListItemContent(
    private val items: List<CartItemData>,
    private val viewModel: CartViewModel,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // List.get throws IndexOutOfBoundsException for an index outside items.
        val data: CartItemData = items[index]
        // onSelect captures this row's data and onChange also its index, while onClick and
        // onDelete are given only the view model.
        ShopCartCompose(
            item = data,
            modifier = Modifier.padding(
                start = 15.dp,
                top = 10.dp,
                end = 15.dp,
            ),
            onSelect = ShopCartItemCheckLambda(viewModel, data),
            onClick = ShopCartItemSelectLambda(viewModel),
            onDelete = ShopCartItemDeleteLambda(viewModel),
            onChange = ShopCartItemQuantityLambda(viewModel, index, data),
        )
    }
}
