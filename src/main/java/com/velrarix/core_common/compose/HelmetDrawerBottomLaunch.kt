/*
 * No-argument callback that fires and forgets a drawer close: it launches HelmetDrawerBottomClose
 * in the given scope and returns before the close completes.
 */
package com.velrarix.core_common.compose

import androidx.compose.material.BottomDrawerState
import androidx.compose.material.ExperimentalMaterialApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class HelmetDrawerBottomLaunch(
    private val scope: CoroutineScope,
    private val drawerState: BottomDrawerState
) : Function0<Unit> {
    override fun invoke() {
        scope.launch(block = HelmetDrawerBottomClose(drawerState))
    }
}
