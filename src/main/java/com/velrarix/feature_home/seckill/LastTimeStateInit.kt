/*
 * Creates a new Compose MutableState<Long> starting at 0 each time it is invoked.
 */
package com.velrarix.feature_home.seckill

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object LastTimeStateInit : () -> MutableState<Long> {
    override fun invoke(): MutableState<Long> = mutableStateOf(0L)
}
