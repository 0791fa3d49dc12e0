/*
 * Email-edit callback: stores each new text in the shared Compose state, then passes it on to the
 * activity's view model.
 */
package com.velrarix.feature_home.order

import androidx.compose.runtime.MutableState

class ApplyInvoiceEmailChange(private val activity: OrderApplyInvoicesActivity, private val email: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        email.value = it
        activity.viewModel.onEmailChange(it)
    }
}
