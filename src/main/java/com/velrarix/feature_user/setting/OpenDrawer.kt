/*
 * Opens the bottom drawer; it suspends, so it needs a coroutine.
 */
package com.velrarix.feature_user.setting

import androidx.compose.material.BottomDrawerState

internal suspend fun openDrawer(drawerState: BottomDrawerState) {
    drawerState.open()
}
