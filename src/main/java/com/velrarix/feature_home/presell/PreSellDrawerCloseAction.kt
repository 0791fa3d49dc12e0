/*
 * A no-argument callback that closes the activity's drawer when invoked.
 */
package com.velrarix.feature_home.presell

class PreSellDrawerCloseAction(private val activity: PreSellConfirmOrderActivity) : () -> Unit {
    override fun invoke() {
        activity.drawerClose()
    }
}
