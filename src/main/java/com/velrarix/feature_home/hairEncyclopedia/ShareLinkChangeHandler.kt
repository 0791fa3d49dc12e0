package com.velrarix.feature_home.hairEncyclopedia

import kotlinx.coroutines.launch

class ShareLinkChangeHandler(
    private val activity: HariEncyclopediaDetailActivity
) : (Int) -> Unit {
    /**
     * The new value is ignored; launched because close() suspends.
     */
    override fun invoke(p1: Int) {
        activity.scope.launch {
            activity.drawerState.close()
        }
    }
}
