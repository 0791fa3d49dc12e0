/*
 * Wraps a quantity callback in its own class and passes the count and type string through
 * unchanged.
 */
package com.velrarix.feature_home.main.compositions

@Suppress("NOTHING_TO_INLINE")
internal class ShopCartQuantityChangeAction(
    private val onQuantityChange: (Int, String) -> Unit
) : (Int, String) -> Unit {
    inline override fun invoke(quantity: Int, type: String) {
        onQuantityChange(quantity, type)
    }
}
