/*
 * Shared click handler that does nothing when invoked.
 */
package com.velrarix.feature_home.product

object SpecificationsEmptyClickAction: () -> Unit {
    override fun invoke() {
    }
}
