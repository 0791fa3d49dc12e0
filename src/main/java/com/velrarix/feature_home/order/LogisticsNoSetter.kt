/*
 * Writes each string it receives into the shared logisticsNo state, replacing the previous value.
 */
package com.velrarix.feature_home.order

import androidx.compose.runtime.MutableState

internal class LogisticsNoSetter(private val logisticsNo:MutableState<String>) : (String)->Unit{
    override fun invoke(it: String) {
        logisticsNo.value = it
    }
}
