/*
 * Reloads cart data from the empty state layout by calling refreshData.
 */
package com.velrarix.feature_home.main

internal class StateRefreshAction(
    private val activity: MyCartActivity,
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.refreshData()
    }
}
