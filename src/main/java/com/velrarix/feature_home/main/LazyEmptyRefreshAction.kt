/*
 * Reloads cart data from the empty-list placeholder by calling refreshData.
 */
package com.velrarix.feature_home.main

internal class LazyEmptyRefreshAction(
    private val activity: MyCartActivity,
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.refreshData()
    }
}
