/*
 * Callback for the registered phone field: it writes each new value to the shared compose state,
 * then hands it to the activity's view model.
 */
package com.velrarix.feature_user.setting

import androidx.compose.runtime.MutableState

class UnitInvoiceRegisterTelHandler(private val activity: InvoiceUpdateActivity, private val registerTelDelegate: MutableState<String>): (String)->Unit {
    override fun invoke(registerTel: String) {
        registerTelDelegate.value = registerTel
                    activity.viewModel.registerTelChange(registerTel)
    }

}
