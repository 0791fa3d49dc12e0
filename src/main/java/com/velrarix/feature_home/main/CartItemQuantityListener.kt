/*
 * Sends quantity changes for one cart row to the view model, together with the item captured when
 * the row was composed.
 */
package com.velrarix.feature_home.main

import com.velrarix.feature_home.main.model.CartItemData

internal class CartItemQuantityListener(
    private val activity: MyCartActivity,
    private val item: CartItemData,
) : Function2<Int, String, Unit> {
    override fun invoke(
        quantity: Int,
        type: String,
    ) {
        activity.viewModel.onQuantityChange(item, quantity, type)
    }
}
