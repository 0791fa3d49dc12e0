/*
 * Closes the activity's drawer, launched in its scope because close() suspends and invoke does
 * not.
 */
package com.velrarix.feature_home.hairEncyclopedia

import kotlinx.coroutines.launch

class ShareDrawerCloseAction(
    private val activity: HariEncyclopediaDetailActivity
) : () -> Unit {
    override fun invoke() {
        activity.scope.launch {
            activity.drawerState.close()
        }
    }
}
