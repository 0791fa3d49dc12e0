/*
 * Returns a callback that opens the bottom drawer by launching a coroutine, because open()
 * suspends.
 */
package com.velrarix.feature_home.order

import androidx.compose.material.BottomDrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

inline fun drawerOpenAction(
    scope: CoroutineScope,
    drawerState: BottomDrawerState,
): () -> Unit = {
    scope.launch {
        drawerState.open()
    }
}
