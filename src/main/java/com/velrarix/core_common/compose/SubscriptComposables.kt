/*
 * Holds a shared composable lambda that renders no UI.
 */
package com.velrarix.core_common.compose

import androidx.compose.runtime.Composable

object SubscriptComposables {
    /**
     * Visible only within this module, since it is internal.
     */
    internal val emptyContent: @Composable () -> Unit = {
    }
}
