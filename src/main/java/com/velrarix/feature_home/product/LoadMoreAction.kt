/*
 * Forwards a load-more request to the activity's view model.
 */
package com.velrarix.feature_home.product

internal class LoadMoreAction(
    private val activity: GroupBookingSucActivity,
) : () -> Unit {
    override fun invoke() = activity.viewModel.onLoadMore()
}
