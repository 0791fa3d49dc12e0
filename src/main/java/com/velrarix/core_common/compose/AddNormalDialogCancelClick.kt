/*
 * Runs the cancel ButtonInfo's onClickListener and does not touch any openDialog state itself.
 */
package com.velrarix.core_common.compose

private class AddNormalDialogCancelClick constructor(
    private val cancel: ButtonInfo,
) : (() -> Unit) {
    override fun invoke() {
        cancel.onClickListener()
    }
}
