/*
 * Handles a row's option tap by reporting the captured index and item to the view model; the
 * argument passed to the callback is not used.
 */
package com.velrarix.feature_home.main

import com.velrarix.feature_home.main.model.CartItemData

internal class CartItemSelectListener(
    private val activity: MyCartActivity,
    private val index: Int,
    private val item: CartItemData,
) : Function1<CartItemData, Unit> {
    override fun invoke(data: CartItemData) {
        activity.viewModel.onClickItemSelected(index, item)
    }
}
