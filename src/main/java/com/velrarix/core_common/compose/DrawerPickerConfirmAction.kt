/*
 * On confirm, passes the selection state's value, read at click time, to the callback.
 */
package com.velrarix.core_common.compose

import androidx.compose.runtime.MutableState

private class DrawerPickerConfirmAction(
    private val onClickConfirm: (Int) -> Unit,
    private val selectIndex1: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        onClickConfirm(selectIndex1.value)
    }
}
