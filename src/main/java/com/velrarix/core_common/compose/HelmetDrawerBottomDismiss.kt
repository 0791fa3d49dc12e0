/*
 * Dismiss handler that starts closing the bottom drawer in a new coroutine and returns true at
 * once, without waiting for the close to finish.
 */
package com.velrarix.core_common.compose

import androidx.compose.material.BottomDrawerState
import androidx.compose.material.ExperimentalMaterialApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class HelmetDrawerBottomDismiss(
    private val scope: CoroutineScope,
    private val drawerState: BottomDrawerState
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        scope.launch(block = HelmetDrawerBottomDismissClose(drawerState))
        return true
    }
}
