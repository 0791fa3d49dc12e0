/*
 * Semantics block for the bottom drawer that adds an accessibility dismiss action only while the
 * drawer is open.
 */
package com.velrarix.core_common.compose

import androidx.compose.material.BottomDrawerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.dismiss
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
internal class HelmetDrawerBottomSemantics(
    private val drawerState: BottomDrawerState,
    private val scope: CoroutineScope
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Checked each time the block runs, so a closed drawer gets no dismiss action.
        if (drawerState.isOpen) {
            semantics.dismiss {
                // Builds a fresh HelmetDrawerBottomDismiss and calls it; its true result becomes
                // the action's return value.
                HelmetDrawerBottomDismiss(scope, drawerState)()
            }
        }
    }
}
