/*
 * Initializer for rememberSaveable that starts the remaining countdown time at 0 ms.
 */
package com.velrarix.feature_home.product

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object LastTimeInit : () -> MutableState<Long> {
    override fun invoke(): MutableState<Long> = mutableStateOf(0L)
}
