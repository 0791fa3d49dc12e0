/*
 * Suspends until the given bottom drawer opens; call it from a coroutine.
 */
package com.velrarix.feature_home.hairEncyclopedia

import androidx.compose.material.BottomDrawerState

suspend fun openBottomDrawer(drawerState: BottomDrawerState) {
    drawerState.open()
}
