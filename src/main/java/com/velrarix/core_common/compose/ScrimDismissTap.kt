package com.velrarix.core_common.compose

import androidx.compose.ui.geometry.Offset

/** Closes the drawer when the scrim is tapped. */
internal class ScrimDismissTap(val onClose: () -> Unit) : (Offset) -> Unit {
    /**
     * The tap position is ignored, so any tap on the scrim closes the drawer.
     */
    override fun invoke(offset: Offset) {
        onClose()
    }
}
