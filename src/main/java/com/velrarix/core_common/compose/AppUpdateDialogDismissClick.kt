/*
 * Dismiss handler that reports onDismiss(false) only for a non-forced update.
 */
package com.velrarix.core_common.compose

private class AppUpdateDialogDismissClick constructor(
    private val isForce: Boolean,
    private val onDismiss: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // When isForce is true the dismiss request is ignored.
        if (!isForce) {
            onDismiss(false)
        }
    }
}
