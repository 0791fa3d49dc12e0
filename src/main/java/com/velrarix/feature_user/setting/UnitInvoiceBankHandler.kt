/*
 * Callback for the bank field: it writes each new value to the shared compose state, then passes
 * it to the activity's view model.
 */
package com.velrarix.feature_user.setting

import androidx.compose.runtime.MutableState

class UnitInvoiceBankHandler(private val activity: InvoiceUpdateActivity, private val bankDelegate: MutableState<String>): (String)->Unit {
    override fun invoke(bank: String) {
        bankDelegate.value = bank
                    activity.viewModel.bankChange(bank)
    }

}
