/*
 * Binds one cart item, so a callback that gets only a count and a type string can reach the view
 * model's onQuantityChange with that item.
 */
package com.velrarix.feature_home.main.compositions

import com.velrarix.feature_home.main.CartViewModel
import com.velrarix.feature_home.main.model.CartItemData

@Suppress("NOTHING_TO_INLINE")
internal class ItemQuantityChangeAction(
    private val viewModel: CartViewModel,
    private val item: CartItemData
) : (Int, String) -> Unit {
    inline override fun invoke(quantity: Int, type: String) {
        viewModel.onQuantityChange(item, quantity, type)
    }
}
