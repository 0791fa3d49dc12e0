/*
 * Opens the bottom drawer in mode 1, which InvoiceDrawerPickerContent treats as the invoice-type
 * list. The mode is set before the open animation starts.
 */
package com.velrarix.feature_home.order

import androidx.compose.material.BottomDrawerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OpenAfterSaleTypeDrawerAction(private val coroutineScope: CoroutineScope,
    private val drawerType: MutableState<Int>,
    private val drawerState: BottomDrawerState) : () -> Unit {
    override fun invoke() {
        drawerType.value = 1
        coroutineScope.launch {
            drawerState.open()
        }
    }
}
