/*
 * Runs the sale query with the text field's current value when the keyboard action fires, and
 * ignores the action scope.
 */
package com.velrarix.feature_home.seckill

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState

/**
 * 搜索键盘动作
 */
private class SearchKeyboardAction(
    private val viewModel: SeckillViewModel,
    private val value: MutableState<String>
) : (KeyboardActionScope) -> Unit {

    override fun invoke(scope: KeyboardActionScope) {
        viewModel.querySkillList(value.value)
    }
}
