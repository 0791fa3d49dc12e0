/*
 * Wraps the receive callback as a Function0 and forwards each call to it.
 */
package com.velrarix.feature_home.product

internal class CouponItemReceiveAction(private val onClickReceive: () -> Unit) : Function0<Unit> {

    override fun invoke() {
        onClickReceive()
    }
}
