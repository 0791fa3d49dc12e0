/*
 * Click handler that flips the shared fold state, then passes the new value to the callback.
 */
package com.velrarix.feature_home.order

import androidx.compose.runtime.MutableState

internal class ScheduleFoldClick(private val onClickFold: (isFold: Boolean) -> Unit, private val isFold: MutableState<Boolean>) :
    () -> Unit {

    override fun invoke() {
        isFold.value = !isFold.value
        onClickFold.invoke(isFold.value)
    }
}
