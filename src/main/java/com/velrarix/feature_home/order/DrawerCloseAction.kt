/*
 * Wraps a coroutine scope and bottom drawer state as a no-argument callback that closes the
 * drawer.
 */
package com.velrarix.feature_home.order

import androidx.compose.material.BottomDrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class DrawerCloseAction(
    private val coroutineScope: CoroutineScope,
    private val drawerState: BottomDrawerState,
) : Lambda<kotlin.Unit>(0), Function0<kotlin.Unit> {
    override fun invoke() {
        // close() suspends, so it runs in a launched coroutine.
        coroutineScope.launch {
            drawerState.close()
        }
    }
}
