/*
 * Pairs an option label with an integer state code, normal unless given.
 */
package com.velrarix.feature_home.reseller.model

data class OptionItemData(
    val text: String,
    val state: Int = STATE_NORMAL
) {
    companion object {
        const val STATE_SELECTED = 1
        const val STATE_NORMAL = 2
        const val STATE_DISABLED = 3
    }
}
