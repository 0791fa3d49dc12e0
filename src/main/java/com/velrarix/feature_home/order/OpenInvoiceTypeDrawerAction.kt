/*
 * Sets the drawer type to 1 so the picker shows the caller-supplied type list, and then opens the
 * bottom drawer from a coroutine.
 */
package com.velrarix.feature_home.order

import androidx.compose.material.BottomDrawerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OpenInvoiceTypeDrawerAction(
    private val coroutineScope: CoroutineScope,
    private val drawerType: MutableState<Int>,
    private val drawerState: BottomDrawerState
) : () -> Unit {
    override fun invoke() {
        // Type 1 tells the selection handler to write the chosen item into the after-sales type
        // state.
        drawerType.value = 1
        coroutineScope.launch {
            drawerState.open()
        }
    }
}
