package com.velrarix.core_common.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.paneTitle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Semantics of the drawer; offers a dismiss action that closes it while it is open. */
internal class DrawerSemantics(
    val drawerState: DrawerState,
    val scope: CoroutineScope
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        with(semantics) {
            paneTitle = ""
            // The dismiss action is offered only while the drawer is open.
            if (drawerState.isOpen) {
                dismiss {
                    // close() suspends, so it runs in scope, and the action reports success at
                    // once rather than after the animation ends.
                    scope.launch { drawerState.close() }
                    true
                }
            }
        }
    }
}
