/*
 * Paper-recipient phone callback: text of up to 11 characters updates the state and onPhoneChange,
 * kept apart from the electronic phone; longer text is ignored.
 */
package com.velrarix.feature_home.order

import androidx.compose.runtime.MutableState

class ReceivePaperPhoneChange(private val activity: OrderApplyInvoicesActivity, private val phone: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        // Phone numbers are capped at 11 characters
        if (it.length < 12) {
            phone.value = it
            activity.viewModel.onPhoneChange(it)
        }
    }
}
