/*
 * Confirms the invoice choice. It chooses a display name from the invoice type and title type in
 * uiState, sets that name through the view model and closes the drawer. For types 1 and 2, the
 * drawer closes only when the matching input check returns true. Type 2 always uses the unit
 * check.
 */
package com.velrarix.feature_home.presell

import com.velrarix.feature_home.order.viewModel.ConfirmOrderUiState

class PreSellInvoiceNameAction(private val uiState: ConfirmOrderUiState, private val activity: PreSellConfirmOrderActivity) : () -> Unit {
    override fun invoke() {
        when (uiState.invoice.invoiceType) {
            1 -> {
                if (uiState.invoice.invoiceTitle == 1) {
                    if (activity.viewModel.checkPersonInputTip()) {
                        activity.viewModel.changeInvoiceName("电子普通发票—个人")
                        activity.drawerClose()
                    }
                } else if (uiState.invoice.invoiceTitle == 2) {
                    if (activity.viewModel.checkUnitInputTip()) {
                        activity.viewModel.changeInvoiceName("电子普通发票—单位")
                        activity.drawerClose()
                    }
                }
            }

            2 -> {
                if (activity.viewModel.checkUnitInputTip()) {
                    activity.viewModel.changeInvoiceName("增值税专用发票")
                    activity.drawerClose()
                }
            }

            else -> {
                activity.viewModel.changeInvoiceName("不开发票")
                activity.drawerClose()
            }
        }
    }
}
