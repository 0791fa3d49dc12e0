/*
 * Copies typed search text into the shared state only; unlike the clear action, it neither
 * notifies the view model nor refreshes the list.
 */
package com.velrarix.feature_home.order

import androidx.compose.runtime.MutableState

internal class TitleBarSearchChange(
    private val valueState: MutableState<String>
) : Function1<@ParameterName(name = "it") String, Unit> {

    override fun invoke(it: String) {
        valueState.value = it
    }
}
