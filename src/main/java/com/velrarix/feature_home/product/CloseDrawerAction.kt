/*
 * No-argument callback that closes the activity's drawer.
 */
package com.velrarix.feature_home.product

import kotlinx.coroutines.launch

internal class CloseDrawerAction(private val activity: BaseProductDetailActivity) :
    () -> Unit {
    override fun invoke() {
        closeDrawer()
    }

    private fun closeDrawer() {
        // Launched on the activity's scope, so invoke returns before the drawer finishes closing.
        activity.scope.launch {
            activity.drawerState.close()
        }
    }
}
