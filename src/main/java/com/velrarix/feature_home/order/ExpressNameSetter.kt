/*
 * Writes each string it receives into the shared expressName state, replacing the previous value.
 */
package com.velrarix.feature_home.order

import androidx.compose.runtime.MutableState

internal class ExpressNameSetter(private val expressName:MutableState<String>) : (String)->Unit{
    override fun invoke(it: String) {
        expressName.value = it
    }
}
