/*
 * Selection handler bound to one row's list index and cart item, both fixed when it is built.
 */
package com.velrarix.feature_home.main.compositions

import com.velrarix.feature_home.main.CartViewModel
import com.velrarix.feature_home.main.model.CartItemData

@Suppress("NOTHING_TO_INLINE")
internal class ItemSelectAction(
    private val viewModel: CartViewModel,
    private val index: Int,
    private val item: CartItemData
) : (CartItemData) -> Unit {
    /**
     * Sends the stored index and item to the view model; the item it is invoked with is not passed
     * on.
     */
    inline override fun invoke(it: CartItemData) {
        viewModel.onClickItemSelected(index, item)
    }
}
