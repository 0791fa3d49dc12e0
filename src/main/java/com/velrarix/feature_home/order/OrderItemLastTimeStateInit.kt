/*
 * Creates a new Long MutableState starting at zero on each invoke, usable as an initializer
 * lambda.
 */
package com.velrarix.feature_home.order

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object OrderItemLastTimeStateInit : Function0<MutableState<Long>> {
    override fun invoke() = mutableStateOf(0L)
}
