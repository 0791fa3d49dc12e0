/*
 * Stores each edited address text in the shared state, then passes it to the view model's
 * onAddressChange.
 */
package com.velrarix.feature_user.setting

import androidx.compose.runtime.MutableState

class PaperAddressChange(
    private val activity: InvoiceUpdateActivity,
    private val addressState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        addressState.value = it
        activity.viewModel.onAddressChange(it)
    }
}
