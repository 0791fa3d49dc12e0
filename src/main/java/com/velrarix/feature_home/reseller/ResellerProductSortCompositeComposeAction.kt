/*
 * A single shared callback object with no effect, for places that require a function but should do
 * nothing.
 */
package com.velrarix.feature_home.reseller

internal object ResellerProductSortCompositeComposeAction : () -> Unit {
    override fun invoke() {
        // Intentionally does nothing.
    }
}
