/*
 * Item-click callback for the share drawer; it closes the drawer inside the activity's coroutine
 * scope.
 */
package com.velrarix.feature_home.hairEncyclopedia

import kotlinx.coroutines.launch

class ShareDrawerItemClickAction(
    private val activity: HariEncyclopediaDetailActivity
) : (Int) -> Unit {
    override fun invoke(itemIndex: Int) {
        activity.scope.launch {
            activity.drawerState.close()
        }
    }
}
