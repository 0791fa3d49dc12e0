/*
 * Handles title edits by storing the text in the screen's state first, then forwarding it to the
 * view model.
 */
package com.velrarix.feature_home.order

import androidx.compose.runtime.MutableState

class InvoiceTitleChangeAction(
    private val activity: OrderApplyInvoicesActivity,
    private val titleState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(title: String) {
        titleState.value = title
        activity.viewModel.onTitleChange(title)
    }
}
