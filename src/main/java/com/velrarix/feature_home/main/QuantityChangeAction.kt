/*
 * Passes a quantity and its action string straight through to the wrapped callback.
 */
package com.velrarix.feature_home.main

internal class QuantityChangeAction(private val onQuantityChange: (Int, String) -> Unit) : (Int, String) -> Unit {
    override fun invoke(quantity: Int, type: String) {
        onQuantityChange(quantity, type)
    }
}
