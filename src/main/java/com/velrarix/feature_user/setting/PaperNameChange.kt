/*
 * Stores each edited name text in the shared state, then passes it to the view model's
 * onNameChange.
 */
package com.velrarix.feature_user.setting

import androidx.compose.runtime.MutableState

class PaperNameChange(
    private val activity: InvoiceUpdateActivity,
    private val nameState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        nameState.value = it
        activity.viewModel.onNameChange(it)
    }
}
