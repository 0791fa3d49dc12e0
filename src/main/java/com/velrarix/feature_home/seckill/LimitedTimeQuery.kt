/*
 * Queries the sale list again, using the search text the State holds when invoked.
 */
package com.velrarix.feature_home.seckill

import androidx.compose.runtime.State

/**
 * 按搜索内容刷新秒杀列表
 */
private class LimitedTimeQuery(
    private val viewModel: SeckillViewModel,
    private val searchData: State<String>
) : () -> Unit {

    override fun invoke() {
        viewModel.querySkillList(searchData.value)
    }
}
