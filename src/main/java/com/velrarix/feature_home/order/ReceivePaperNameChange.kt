/*
 * Recipient-name callback: stores each edit in the Compose state, then passes it to the view
 * model's onNameChange.
 */
package com.velrarix.feature_home.order

import androidx.compose.runtime.MutableState

class ReceivePaperNameChange(private val activity: OrderApplyInvoicesActivity, private val name: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        name.value = it
        activity.viewModel.onNameChange(it)
    }
}
