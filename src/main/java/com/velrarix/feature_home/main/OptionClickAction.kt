/*
 * Binds one cart item to a selection callback so it can run later without arguments.
 */
package com.velrarix.feature_home.main

import com.velrarix.feature_home.main.model.CartItemData

internal class OptionClickAction(private val onOptionClick: (CartItemData) -> Unit, private val data: CartItemData) : () -> Unit {
    override fun invoke() {
        onOptionClick(data)
    }
}
