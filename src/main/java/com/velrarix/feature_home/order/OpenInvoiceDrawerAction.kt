/*
 * Inside a coroutine in the activity's scope, sets the shared drawer type to invoice and then
 * opens the drawer, type first.
 */
package com.velrarix.feature_home.order

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch

internal class OpenInvoiceDrawerAction(
    private val activity: ConfirmOrderActivity,
    private val drawerTypeDelegate: MutableState<DrawerType>
) : () -> Unit {
    override fun invoke() {
        activity.coroutineScope.launch {
            drawerTypeDelegate.value = DrawerType.DRAWER_TYPE_INVOICE
            activity.drawerState.open()
        }
    }

}
