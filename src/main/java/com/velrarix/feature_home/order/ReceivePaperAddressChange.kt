/*
 * Handles edits to the detailed address: stores the new text in addressState, then passes it to
 * the activity's view model.
 */
package com.velrarix.feature_home.order

import androidx.compose.runtime.MutableState

internal class ReceivePaperAddressChange(private val activity: OrderApplyInvoicesActivity, private val addressState: MutableState<String>) :
    Function1<String, Unit> {
    override fun invoke(it: String) {
        receivePaperComposeLambda42(addressState, it)
        activity.viewModel.onAddressChange(it)
    }
}
