/*
 * Updates the shared phone state and calls the view model's onPhoneChange for each accepted edit.
 */
package com.velrarix.feature_user.setting

import androidx.compose.runtime.MutableState

class PaperPhoneChange(
    private val activity: InvoiceUpdateActivity,
    private val phoneState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Input longer than 11 characters is ignored
        if (it.length < 12) {
            // Example: an 11-character number is kept, while a 12th character is discarded.
            phoneState.value = it
            activity.viewModel.onPhoneChange(it)
        }
    }
}
