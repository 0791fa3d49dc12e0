/*
 * Callback that writes the given boolean into the shared open flag, opening or closing it.
 */
package com.velrarix.feature_home.integral

import androidx.compose.runtime.MutableState

class InitScreen5ToggleAction(private val openAction: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(boolean: Boolean) {
        openAction.value = boolean
    }
}
