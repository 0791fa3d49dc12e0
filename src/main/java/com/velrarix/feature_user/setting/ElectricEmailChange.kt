/*
 * Stores each edited email text in the shared Compose state, then passes it to the view model's
 * onEmailChange.
 */
package com.velrarix.feature_user.setting

import androidx.compose.runtime.MutableState

class ElectricEmailChange(
    private val activity: InvoiceUpdateActivity,
    private val emailState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        emailState.value = it
        activity.viewModel.onEmailChange(it)
    }
}
