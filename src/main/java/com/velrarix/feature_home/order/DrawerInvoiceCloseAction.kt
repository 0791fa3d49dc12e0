/*
 * Function object that closes the confirm-order activity's drawer whenever it is invoked.
 */
package com.velrarix.feature_home.order

class DrawerInvoiceCloseAction(private val activity: ConfirmOrderActivity) : () -> Unit {
    override fun invoke() {
        activity.drawerClose()
    }

}
