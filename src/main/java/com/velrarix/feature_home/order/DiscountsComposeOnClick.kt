/*
 * Wraps a click callback as a function object that forwards each call unchanged.
 */
package com.velrarix.feature_home.order

class DiscountsComposeOnClick(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
