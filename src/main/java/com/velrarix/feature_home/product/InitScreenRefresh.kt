/*
 * Refresh callback that runs the activity's list query again.
 */
package com.velrarix.feature_home.product

/**
 * 初始页-刷新
 */
internal class InitScreenRefresh(private val activity: AskEveryoneActivity) : Function0<Unit> {
    override fun invoke() {
        activity.viewModel.queryList()
    }
}
