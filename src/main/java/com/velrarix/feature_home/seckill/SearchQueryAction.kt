/*
 * Queries the seckill list with whatever text the shared search state holds at call time.
 */
package com.velrarix.feature_home.seckill

import androidx.compose.runtime.MutableState

/**
 * 按当前输入内容查询秒杀列表
 */

class SearchQueryAction(
    private val viewModel: SeckillViewModel,
    private val value: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        viewModel.querySkillList(value.value)
    }
}
