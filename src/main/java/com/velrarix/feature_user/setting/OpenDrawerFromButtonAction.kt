/*
 * Click handler that launches openDrawer in the given coroutine scope, so a plain non-suspending
 * callback can open the bottom drawer.
 */
package com.velrarix.feature_user.setting

import androidx.compose.material.BottomDrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OpenDrawerFromButtonAction(
    private val coroutineScope: CoroutineScope,
    private val drawerState: BottomDrawerState
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            openDrawer(drawerState)
        }
    }
}
