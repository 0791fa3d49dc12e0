/*
 * Adapts activity.drawerClose() to a () -> Unit callback.
 */
package com.velrarix.feature_home.product

private class ProductDetailDrawerCloseAction(private val activity: ProductDetailActivity) : () -> Unit {

    override fun invoke() {
        activity.drawerClose()
    }
}
