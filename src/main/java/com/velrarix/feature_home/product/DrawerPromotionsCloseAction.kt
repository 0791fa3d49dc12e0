/*
 * Wraps a close callback in a function object, and each call to it forwards to that callback.
 */
package com.velrarix.feature_home.product

internal class DrawerPromotionsCloseAction(private val onClickClose: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        onClickClose.invoke()
    }
}
