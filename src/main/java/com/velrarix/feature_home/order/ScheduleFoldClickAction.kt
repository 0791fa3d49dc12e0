/*
 * Click handler that flips the shared fold flag and then passes the new value to onClickFold.
 */
package com.velrarix.feature_home.order

import androidx.compose.runtime.MutableState

internal class ScheduleFoldClickAction(
    private val onClickFold: (Boolean) -> Unit,
    private val isFoldDelegate: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        isFoldDelegate.value = !isFoldDelegate.value
        onClickFold(isFoldDelegate.value)
    }
}
