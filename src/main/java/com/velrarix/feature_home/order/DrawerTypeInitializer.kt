/*
 * Creates the shared drawer type state, which starts at 1, the type picker.
 */
package com.velrarix.feature_home.order

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object DrawerTypeInitializer : () -> MutableState<Int> {
    override fun invoke() = mutableStateOf(1)
}
