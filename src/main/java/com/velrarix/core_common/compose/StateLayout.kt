/*
 * Shows either the empty slot or the content slot inside one Box, chosen by a StateLayoutState
 * whose state is read here, so the Box recomposes when that state changes.
 */
package com.velrarix.core_common.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun StateLayout(
    state: StateLayoutState,
    modifier: Modifier = Modifier,
    empty: @Composable BoxScope.() -> Unit = {},
    content: @Composable BoxScope.() -> Unit
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
        propagateMinConstraints = false
    ) {
        // Any value but STATE_EMPTY shows content.
        if (state.state == StateLayoutState.STATE_EMPTY) {
            empty()
        } else {
            content()
        }
    }
}
