/*
 * Function object that closes the activity's drawer when called with no arguments.
 */
package com.velrarix.feature_home.product

import kotlinx.coroutines.launch

internal class CloseDrawerCallback(private val activity: BaseProductDetailActivity) :
    () -> Unit {
    override fun invoke() {
        closeDrawer()
    }

    private fun closeDrawer() {
        // Runs as a coroutine on the activity's scope, so invoke does not wait for the close.
        activity.scope.launch {
            activity.drawerState.close()
        }
    }
}
