/*
 * Launches on the activity's scope to close its drawer, since drawerState.close() suspends.
 */
package com.velrarix.feature_home.product

import kotlinx.coroutines.launch

internal class InitScreenDrawerCloseSecond(private val activity: BaseProductDetailActivity) : Function0<Unit> {
    override fun invoke() {
        activity.scope.launch {
            activity.drawerState.close()
        }
    }
}
