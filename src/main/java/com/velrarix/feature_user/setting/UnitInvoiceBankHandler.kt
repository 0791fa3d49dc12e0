package com.velrarix.feature_user.setting

import androidx.compose.runtime.MutableState

/**
 * Mirrors each bank edit into the screen state and the view model.
 */
class UnitInvoiceBankHandler(private val activity: InvoiceUpdateActivity, private val bankDelegate: MutableState<String>): (String)->Unit {
    override fun invoke(p1: String) {
        bankDelegate.value = p1
                    activity.viewModel.bankChange(p1)
    }

}
