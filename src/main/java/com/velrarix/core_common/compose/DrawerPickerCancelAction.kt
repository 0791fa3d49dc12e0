/*
 * Wraps the cancel callback as a function object that forwards calls.
 */
package com.velrarix.core_common.compose

private class DrawerPickerCancelAction(
    private val onClickCancel: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClickCancel()
    }
}
