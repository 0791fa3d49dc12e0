/*
 * Reloads the screen's data through the view model for the activity's orderId.
 */
package com.velrarix.feature_home.product

internal class RefreshDataAction(
    private val activity: GroupBookingSucActivity,
) : () -> Unit {
    override fun invoke() = activity.viewModel.refreshData(activity.orderId)
}
