/*
 * Calls the view model's onLoadMore when invoked.
 */
package com.velrarix.feature_home.main

internal class CartLoadMoreAction(
    private val activity: MyCartActivity,
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.onLoadMore()
    }
}
