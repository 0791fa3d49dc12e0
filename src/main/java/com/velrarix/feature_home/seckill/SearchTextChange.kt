/*
 * Stores the new text and passes it to the view model, and when the field is cleared, reruns the
 * query with no search argument.
 */
package com.velrarix.feature_home.seckill

import androidx.compose.runtime.MutableState

private class SearchTextChange(
    private val viewModel: SeckillViewModel,
    private val value: MutableState<String>
) : (String) -> Unit {

    override fun invoke(it: String) {
        value.value = it
        viewModel.onValueChange(it)
        if (it.isEmpty()) {
            viewModel.querySkillList()
        }
    }
}
