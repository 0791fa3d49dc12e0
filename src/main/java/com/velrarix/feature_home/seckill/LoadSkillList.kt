/*
 * Initialises the lazy view model and runs the sale query with no search argument.
 */
package com.velrarix.feature_home.seckill

internal fun loadSkillList(viewModel: Lazy<SeckillViewModel>) {
    viewModel.value.querySkillList()
}
