/*
 * Collect-button handler for one cart row that sets the shared draw state to true, then passes the
 * row's item to the collect callback.
 */
package com.velrarix.feature_home.main.compositions

import androidx.compose.runtime.MutableState
import com.velrarix.feature_home.main.model.CartItemData

@Suppress("NOTHING_TO_INLINE")
internal class ShopCartCollectClickAction(
    private val onCollectClick: (CartItemData) -> Unit,
    private val data: CartItemData,
    private val drawState: MutableState<Boolean>
) : () -> Unit {
    inline override fun invoke() {
        drawState.value = true
        onCollectClick(data)
    }
}
