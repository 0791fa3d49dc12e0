package com.velrarix.feature_user.setting

import androidx.compose.runtime.MutableState

/**
 * Mirrors each bankNo edit into screen state and view model.
 */
class UnitInvoiceBankNoHandler(private val activity: InvoiceUpdateActivity, private val bankNoDelegate: MutableState<String>): (String)->Unit {
    override fun invoke(p1: String) {
        bankNoDelegate.value = p1
                    activity.viewModel.bankNoChange(p1)
    }

}
