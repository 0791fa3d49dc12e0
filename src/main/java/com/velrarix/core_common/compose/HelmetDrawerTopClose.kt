/*
 * Suspend block for launch that calls close on the given DrawerState; the scope parameter is
 * unused.
 */
package com.velrarix.core_common.compose

import kotlinx.coroutines.CoroutineScope

internal class HelmetDrawerTopClose(private val drawerState: DrawerState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(localBaseScaffoldState: CoroutineScope) {
        drawerState.close()
    }
}
