/*
 * Suspend block for launch that closes the BottomDrawerState, matching HelmetDrawerBottomClose;
 * HelmetDrawerBottomDismiss launches it from its dismiss handler.
 */
package com.velrarix.core_common.compose

import androidx.compose.material.BottomDrawerState
import androidx.compose.material.ExperimentalMaterialApi
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
internal class HelmetDrawerBottomDismissClose(private val drawerState: BottomDrawerState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(localBottomSheetCoroutineScope: CoroutineScope) {
        drawerState.close()
    }
}
