/*
 * Int callback that ignores its value and closes the activity's drawer.
 */
package com.velrarix.feature_home.product

internal class DrawerCloseIntAction(
    private val activity: GroupBookingSucActivity,
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        activity.drawerClose()
    }
}
