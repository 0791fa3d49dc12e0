/*
 * Applies a tax-number edit by updating the caller's state and then notifying the activity's view
 * model with the same text.
 */
package com.velrarix.feature_user.setting

import androidx.compose.runtime.MutableState

internal class UnitInvoiceTaxNumberHandler(
    private val activity: InvoiceUpdateActivity,
    private val taxNumberState: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        taxNumberState.value = it
        activity.viewModel.taxNumberChange(it)
    }
}
