/*
 * Closes the activity's drawer when called with an index, in a coroutine on the activity's scope.
 */
package com.velrarix.feature_home.product

import kotlinx.coroutines.launch

internal class IndexedCloseDrawerAction(private val activity: BaseProductDetailActivity) :
    (Int) -> Unit {
    override fun invoke(index: Int) {
        activity.scope.launch {
            activity.drawerState.close()
        }
    }
}
