/*
 * Handles loopUp text edits: it stores the new text in its state, then forwards the same text to
 * the activity's view model.
 */
package com.velrarix.feature_user.setting

import androidx.compose.runtime.MutableState

internal class UnitInvoiceLoopUpHandler(
    private val activity: InvoiceUpdateActivity,
    private val loopUpState: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        loopUpState.value = it
        activity.viewModel.loopUpChange(it)
    }
}
