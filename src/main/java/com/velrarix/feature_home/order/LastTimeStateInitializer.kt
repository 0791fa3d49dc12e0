/*
 * Each call creates a new Compose MutableState<Long> that starts at 0L.
 */
package com.velrarix.feature_home.order

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class LastTimeStateInitializer : Function0<MutableState<Long>> {
    override fun invoke(): MutableState<Long> {
        return mutableStateOf(0L)
    }
}
