/*
 * Sets the drawer type to 2 so the picker shows the cause list, and then opens the bottom drawer
 * from a coroutine.
 */
package com.velrarix.feature_home.order

import androidx.compose.material.BottomDrawerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OpenAfterSaleCauseDrawerAction(private val coroutineScope: CoroutineScope,
    private val drawerType: MutableState<Int>,
    private val drawerState: BottomDrawerState) : () -> Unit {
    override fun invoke() {
        // The type is set before open() so the picker already shows the cause list as the drawer
        // opens.
        drawerType.value = 2
        coroutineScope.launch {
            drawerState.open()
        }
    }
}
