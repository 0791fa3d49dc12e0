/*
 * Wraps a ButtonInfo so that invoking this function object runs its onClickListener.
 */
package com.velrarix.core_common.compose

private class AddAlertDialogAgreeClick constructor(
    private val agree: ButtonInfo,
): (() -> Unit) {
    override fun invoke() {
        agree.onClickListener()
    }
}
