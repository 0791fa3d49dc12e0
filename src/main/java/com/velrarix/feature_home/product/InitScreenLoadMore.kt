/*
 * Callback that forwards a load-more request to the activity's view model.
 */
package com.velrarix.feature_home.product

/**
 * 初始页-加载更多
 */
internal class InitScreenLoadMore(private val activity: AskEveryoneActivity) : Function0<Unit> {
    override fun invoke() {
        activity.viewModel.loadMore()
    }
}
