/*
 * No-op callback: invoking it does nothing, for a click needing no response.
 */
package com.velrarix.feature_home.product.compositions

internal object ProductBottomBarEmptyAction : () -> Unit {
    override fun invoke() {

    }
}
