/*
 * Function object that forwards each invocation to the given agreeClick callback.
 */
package com.velrarix.core_common.compose

private class AppUpdateDialogAgreeClick constructor(
    private val agreeClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        agreeClick()
    }
}
