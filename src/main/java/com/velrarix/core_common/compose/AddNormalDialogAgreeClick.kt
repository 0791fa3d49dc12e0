/*
 * Forwards each invocation to the agree ButtonInfo's onClickListener and changes no dialog state.
 */
package com.velrarix.core_common.compose

private class AddNormalDialogAgreeClick constructor(
    private val agree: ButtonInfo,
) : (() -> Unit) {
    override fun invoke() {
        agree.onClickListener()
    }
}
