/*
 * Named click handler that forwards each invocation to the wrapped callback.
 */
package com.velrarix.feature_home.product

class PromotionsClickAction(private val onClick: () -> Unit) : () -> Unit{
    override fun invoke() {
        onClick.invoke()
    }
}
