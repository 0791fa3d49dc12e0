/*
 * Callback for the bank number field: it writes each new value to the shared compose state, then
 * passes it to the activity's view model.
 */
package com.velrarix.feature_user.setting

import androidx.compose.runtime.MutableState

class UnitInvoiceBankNoHandler(private val activity: InvoiceUpdateActivity, private val bankNoDelegate: MutableState<String>): (String)->Unit {
    override fun invoke(bankNo: String) {
        bankNoDelegate.value = bankNo
                    activity.viewModel.bankNoChange(bankNo)
    }

}
