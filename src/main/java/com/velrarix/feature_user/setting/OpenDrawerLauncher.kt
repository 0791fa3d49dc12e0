/*
 * A no-argument callback that opens the bottom drawer; open suspends, so it is launched in the
 * given coroutine scope.
 */
package com.velrarix.feature_user.setting

import androidx.compose.material.BottomDrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OpenDrawerLauncher(
    private val coroutineScope: CoroutineScope,
    private val drawerState: BottomDrawerState
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch { drawerState.open() }
    }
}
