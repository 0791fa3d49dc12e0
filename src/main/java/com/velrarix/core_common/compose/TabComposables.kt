package com.velrarix.core_common.compose

import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable

/**
 * Held in an object, so every caller shares one lambda instance.
 */
object TabComposables {
    // Divider with the default modifier, thickness and color
    internal val divider: @Composable () -> Unit = {
        TabRowDefaults.Divider()
    }
}
