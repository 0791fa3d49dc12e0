/*
 * Callback that launches HelmetDrawerTopClose in the given scope, so the DrawerState closes in
 * that coroutine after invoke has returned.
 */
package com.velrarix.core_common.compose

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HelmetDrawerTopDismiss(
    private val scope: CoroutineScope,
    private val drawerState: DrawerState
) : Function0<Unit> {
    override fun invoke() {
        scope.launch(block = HelmetDrawerTopClose(drawerState))
    }
}
