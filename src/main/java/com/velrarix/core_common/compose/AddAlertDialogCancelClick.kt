/*
 * Cancel handler that closes the dialog by setting openDialog to false, then runs the cancel
 * ButtonInfo's listener.
 */
package com.velrarix.core_common.compose

import androidx.compose.runtime.MutableState

private class AddAlertDialogCancelClick constructor(
    private val openDialog: MutableState<Boolean>,
    private val cancel: ButtonInfo,
) : (() -> Unit) {
    override fun invoke() {
        // The state is cleared before the listener runs, so the listener already sees the dialog
        // marked closed.
        openDialog.value = false
        cancel.onClickListener()
    }
}
