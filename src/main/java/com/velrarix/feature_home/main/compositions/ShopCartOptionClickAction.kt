/*
 * Binds a cart row's item to an option callback, so the row can use a click handler that takes no
 * arguments.
 */
package com.velrarix.feature_home.main.compositions

import com.velrarix.feature_home.main.model.CartItemData

@Suppress("NOTHING_TO_INLINE")
internal class ShopCartOptionClickAction(
    private val onOptionClick: (CartItemData) -> Unit,
    private val data: CartItemData
) : () -> Unit {
    inline override fun invoke() {
        onOptionClick(data)
    }
}
