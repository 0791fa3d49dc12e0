package com.velrarix.feature_user.setting

import androidx.compose.runtime.MutableState

/**
 * Keeps the shown field state and view model in step per edit.
 */
class UnitInvoiceRegisterTelHandler(private val activity: InvoiceUpdateActivity, private val registerTelDelegate: MutableState<String>): (String)->Unit {
    override fun invoke(p1: String) {
        registerTelDelegate.value = p1
                    activity.viewModel.registerTelChange(p1)
    }

}
