/*
 * Email field handler that stores the typed text in the shared state, then passes it to the view
 * model.
 */
package com.velrarix.feature_home.order

import androidx.compose.runtime.MutableState

internal class ReceiveElectricEmailChange(private val activity: ConfirmOrderActivity,private val email: MutableState<String>) :
    (String) -> Unit {
    override fun invoke(it: String) {
        email.value=it
        activity.viewModel.onEmailChange(it)
    }

}
