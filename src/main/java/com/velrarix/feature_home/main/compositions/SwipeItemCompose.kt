package com.velrarix.feature_home.main.compositions

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/**
 * Composable slot called with a SwipeRefreshState and a Dp value.
 */
val ISC: @Composable ((SwipeRefreshState, Dp) -> Unit) = { s, _ ->

}
