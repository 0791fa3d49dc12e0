/*
 * Phone-edit callback: text of up to 11 characters goes to the Compose state and the view model's
 * electronic phone, while longer text is dropped whole rather than truncated.
 */
package com.velrarix.feature_home.order

import androidx.compose.runtime.MutableState

class ApplyInvoicePhoneChange(private val activity: OrderApplyInvoicesActivity, private val phone: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        // Phone numbers are capped at 11 characters
        if (it.length < 12) {
            phone.value = it
            activity.viewModel.onElectPhoneChange(it)
        }
    }
}
