/*
 * This is a suspending callable. When run in any coroutine scope, it opens the drawer of the given
 * activity.
 */
package com.velrarix.feature_home.product

import kotlinx.coroutines.CoroutineScope

class OpenDrawerCoroutine(private val activity: BaseProductDetailActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.drawerState.open()
    }
}
