/*
 * Wraps an optional click action; when the action is null, a click does nothing.
 */
package com.velrarix.feature_home.order

internal class OrderItemClick(private val onClick: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        onClick?.invoke()
    }
}
