/*
 * Opens the bottom drawer in mode 2, so InvoiceDrawerPickerContent shows and applies
 * invoice-method options. The mode is written synchronously before the coroutine opens the drawer.
 */
package com.velrarix.feature_home.order

import androidx.compose.material.BottomDrawerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OpenInvoiceMethodDrawerAction(
    private val coroutineScope: CoroutineScope,
    private val drawerType: MutableState<Int>,
    private val drawerState: BottomDrawerState
) : () -> Unit {
    override fun invoke() {
        drawerType.value = 2
        coroutineScope.launch {
            drawerState.open()
        }
    }
}
