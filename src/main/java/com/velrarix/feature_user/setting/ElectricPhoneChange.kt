/*
 * Updates the shared phone state and calls the view model's onElectPhoneChange for each accepted
 * edit.
 */
package com.velrarix.feature_user.setting

import androidx.compose.runtime.MutableState

class ElectricPhoneChange(
    private val activity: InvoiceUpdateActivity,
    private val phoneState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Input longer than 11 characters is ignored
        if (it.length < 12) {
            // Example: a 12-character paste leaves both the field and the view model unchanged.
            phoneState.value = it
            activity.viewModel.onElectPhoneChange(it)
        }
    }
}
