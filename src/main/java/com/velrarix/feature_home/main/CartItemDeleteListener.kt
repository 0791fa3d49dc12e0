/*
 * Forwards a delete tap on a cart row to the activity's view model, passing that row's data.
 */
package com.velrarix.feature_home.main

import com.velrarix.feature_home.main.model.CartItemData

internal class CartItemDeleteListener(
    private val activity: MyCartActivity,
) : Function1<CartItemData, Unit> {
    override fun invoke(data: CartItemData) {
        activity.viewModel.onClickDelete(data)
    }
}
