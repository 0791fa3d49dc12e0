/*
 * Callback that sets the shared open flag to true, whatever it held before.
 */
package com.velrarix.feature_home.integral

import androidx.compose.runtime.MutableState

class InitScreen5OpenAction(private val openAction: MutableState<Boolean>) : () -> Unit {

    override fun invoke() {
        openAction.value = true
    }
}
