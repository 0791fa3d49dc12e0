/*
 * Stores each edited title text in the shared state, then passes it to the view model's
 * onTitleChange.
 */
package com.velrarix.feature_user.setting

import androidx.compose.runtime.MutableState

class PersonTitleChange(
    private val activity: InvoiceUpdateActivity,
    private val titleState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        titleState.value = it
        activity.viewModel.onTitleChange(it)
    }
}
