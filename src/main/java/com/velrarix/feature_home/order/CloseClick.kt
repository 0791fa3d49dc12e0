/*
 * Wraps a no-argument callback as a function object forwarding each call.
 */
package com.velrarix.feature_home.order

internal class CloseClick(private val onClickClose: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClickClose()
    }
}
