/*
 * Suspend block for CoroutineScope.launch that closes a Material BottomDrawerState;
 * HelmetDrawerBottomLaunch launches it, and the receiver scope arrives as the unused parameter.
 */
package com.velrarix.core_common.compose

import androidx.compose.material.BottomDrawerState
import androidx.compose.material.ExperimentalMaterialApi
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
internal class HelmetDrawerBottomClose(private val drawerState: BottomDrawerState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(localBottomSheetCoroutineScope: CoroutineScope) {
        drawerState.close()
    }
}
