package com.velrarix.feature_home.product

private class DrawerCloseAction(
    private val activity: GroupBookingSucActivity,
) : () -> Unit {
    /**
     * Closes the drawer for callbacks that take no argument.
     */
    override fun invoke() {
        activity.drawerClose()
    }
}
