/*
 * Handles a click on a picker item. It stores the chosen string in the type or cause state, based
 * on the current drawer type, and then closes the drawer.
 */
package com.velrarix.feature_home.order

import androidx.compose.material.BottomDrawerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DrawerPickerSelectionHandler(
    private val coroutineScope: CoroutineScope,
    private val afterSalesType: MutableState<String>,
    private val list: List<String>,
    private val afterSalesCause: MutableState<String>,
    private val drawerState: BottomDrawerState,
    private val drawerType: MutableState<Int>
) : (Int) -> Unit {
    override fun invoke(idx: Int) {
            // close() suspends, so it runs in a coroutine, after the state has been written.
            coroutineScope.launch {
        // Drawer type 1 picks the after-sales type, any other type picks the cause
        if (drawerType.value == 1) {
            // idx must be a valid index into list.
            afterSalesType.value = list[idx]
        } else {
            afterSalesCause.value = list[idx]
        }
        drawerState.close()
    }
    }
}
