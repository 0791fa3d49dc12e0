/*
 * When invoked, passes the cause at the currently selected index to the confirm callback.
 */
package com.velrarix.feature_home.order

import androidx.compose.runtime.MutableState

private class ConfirmCause(
    private val onClickConfirm: (String) -> Unit,
    private val causeList: List<String>,
    private val selectedIndex: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        // The index is read at call time, not at construction.
        onClickConfirm(causeList[selectedIndex.value])
    }
}
