/*
 * Loads more sale entries, filtered by the search text the State holds when invoked.
 */
package com.velrarix.feature_home.seckill

import androidx.compose.runtime.State

/**
 * 加载更多
 */
private class LimitedTimeLoadMore(
    private val viewModel: SeckillViewModel,
    private val searchData: State<String>
) : () -> Unit {

    override fun invoke() {
        viewModel.loadMoreSkillList(searchData.value)
    }
}
