/*
 * Adapts a per-item collect click into a call on the view model, forwarding the clicked cart item
 * unchanged.
 */
package com.velrarix.feature_home.main.compositions

import com.velrarix.feature_home.main.CartViewModel
import com.velrarix.feature_home.main.model.CartItemData

@Suppress("NOTHING_TO_INLINE")
internal class ItemCollectAction(
    private val viewModel: CartViewModel
) : (CartItemData) -> Unit {
    inline override fun invoke(it: CartItemData) {
        viewModel.onClickCollect(it)
    }
}
