/*
 * Declares a composable that takes no parameters and emits no UI.
 */
package com.velrarix.core_common.compose

import androidx.compose.runtime.Composable

@Composable
fun DefaultOrderCompose(
) {
}
