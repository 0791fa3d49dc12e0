/*
 * Handles the default-invoice toggle: writes the new checked value into isCheckState, then reports
 * it to the activity's view model.
 */
package com.velrarix.feature_home.order

import androidx.compose.runtime.MutableState

internal class SetDefaultInvoiceChange(private val activity: OrderApplyInvoicesActivity, private val isCheckState: MutableState<Boolean>) :
    Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        setDefaultComposeLambda52(isCheckState, it)
        activity.viewModel.onInvoiceDefaultChange(it)
    }
}
