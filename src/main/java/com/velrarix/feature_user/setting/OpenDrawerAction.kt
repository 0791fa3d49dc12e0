package com.velrarix.feature_user.setting

import androidx.compose.material.BottomDrawerState

/**
 * 打开底部抽屉操作
 */
class OpenDrawerAction(private val drawerState: BottomDrawerState) {

    /**
     * Suspends until open() finishes, so call it from a coroutine.
     */
    suspend operator fun invoke() {
        drawerState.open()
    }

}
