/*
 * Wraps the activity's drawerClose call as a reusable no-argument function object.
 */
package com.velrarix.feature_home.product

class DrawerCloseAction(private val activity: GroupBookingSucActivity) : () -> Unit {
    override fun invoke() {
        activity.drawerClose()
    }
}
