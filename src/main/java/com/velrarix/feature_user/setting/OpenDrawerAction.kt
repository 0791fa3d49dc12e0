/*
 * Wraps opening the given bottom drawer as a no-argument function; each invocation launches
 * openDrawer on the supplied coroutine scope.
 */
package com.velrarix.feature_user.setting

import androidx.compose.material.BottomDrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 打开底部抽屉操作
 */
class OpenDrawerAction(
    private val coroutineScope: CoroutineScope,
    private val drawerState: BottomDrawerState,
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            openDrawer(drawerState)
        }
    }
}
