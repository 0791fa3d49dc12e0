/*
 * Adapts a plain search callback to a keyboard action, ignoring the action scope and just running
 * the search.
 */
package com.velrarix.feature_home.reseller

import androidx.compose.foundation.text.KeyboardActionScope

internal class ResellerProductSearchKeyAction(private val onSearch: () -> Unit) : (KeyboardActionScope) -> Unit {
    override fun invoke(receiver: KeyboardActionScope) {
        onSearch()
    }
}
