package com.velrarix.core_common.compose

/** Dismiss action of the scrim; closes the drawer. */
internal class ScrimDismissAction(val onClose: () -> Unit) : () -> Boolean {
    /**
     * Always reports the action as handled once onClose has run.
     */
    override fun invoke(): Boolean {
        onClose()
        return true
    }
}
