/*
 * Reloads cart data by calling the view model's refreshData when invoked.
 */
package com.velrarix.feature_home.main

internal class CartListRefreshAction(
    private val activity: MyCartActivity,
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.refreshData()
    }
}
