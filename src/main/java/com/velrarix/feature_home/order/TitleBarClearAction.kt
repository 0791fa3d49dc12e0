/*
 * Clears the search field by emptying the shared text state, passing that empty value to the view
 * model and then reloading the activity's list.
 */
package com.velrarix.feature_home.order

import androidx.compose.runtime.MutableState

internal class TitleBarClearAction(
    private val activity: MyOrderActivity,
    private val valueState: MutableState<String>
) : Function0<Unit> {

    override fun invoke() {
        valueState.value = ""
        activity.viewModel.onSearchValueChange(valueState.value)
        activity.refreshList()
    }
}
