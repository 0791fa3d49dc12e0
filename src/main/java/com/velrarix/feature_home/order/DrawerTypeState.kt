/*
 * Supplies a fresh Compose state holding the drawer mode, starting at 1.
 */
package com.velrarix.feature_home.order

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object DrawerTypeState : () -> MutableState<Int> {
    override fun invoke(): MutableState<Int> = mutableStateOf(1)
}
