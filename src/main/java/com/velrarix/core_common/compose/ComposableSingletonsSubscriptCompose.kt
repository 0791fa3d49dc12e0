package com.velrarix.core_common.compose

import androidx.compose.runtime.Composable

object ComposableSingletonsSubscriptCompose {
    /**
     * Empty composable content; invoking it emits nothing into the composition.
     */
    internal val lambda1: @Composable () -> Unit = {
    }
}
