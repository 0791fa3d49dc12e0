/*
 * Each invocation launches a coroutine in the given scope that closes the bottom drawer.
 */
package com.velrarix.feature_home.order

import androidx.compose.material.BottomDrawerState
import androidx.compose.material.ExperimentalMaterialApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@ExperimentalMaterialApi
private class CloseDrawer(
    private val coroutineScope: CoroutineScope, private val drawerState: BottomDrawerState
) : () -> Unit {
    override fun invoke() {
        // close() suspends while it animates, so it cannot be called directly from this
        // non-suspending invoke.
        coroutineScope.launch {
            drawerState.close()
        }
    }
}
