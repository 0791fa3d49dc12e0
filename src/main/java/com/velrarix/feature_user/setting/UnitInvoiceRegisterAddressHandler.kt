/*
 * Handles edits to the register-address field: the new text goes into the shared state first, then
 * to the activity's view model.
 */
package com.velrarix.feature_user.setting

import androidx.compose.runtime.MutableState

internal class UnitInvoiceRegisterAddressHandler(
    private val activity: InvoiceUpdateActivity,
    private val registerAddressState: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        registerAddressState.value = it
        activity.viewModel.registerAddressChange(it)
    }
}
