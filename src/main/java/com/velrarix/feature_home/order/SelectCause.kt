/*
 * Handles a chosen cause by storing it in the shared MutableState and then closing the bottom
 * drawer from a coroutine launched in the given scope.
 */
package com.velrarix.feature_home.order

import androidx.compose.material.BottomDrawerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@ExperimentalMaterialApi
private class SelectCause(
    private val coroutineScope: CoroutineScope,
    private val cause: MutableState<String>,
    private val drawerState: BottomDrawerState
) : (String) -> Unit {
    override fun invoke(selected: String) {
        // Set before the launch, so the new value is already in place while the drawer is still
        // closing.
        cause.value = selected
        coroutineScope.launch {
            drawerState.close()
        }
    }
}
