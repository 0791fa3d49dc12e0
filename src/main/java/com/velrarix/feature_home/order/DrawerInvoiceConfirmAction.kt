/*
 * Confirms the invoice choice made in the drawer. Depending on the invoice type and title, it runs
 * the matching input check on the view model. Only when that check passes does it set the invoice
 * name shown on the order and close the drawer. Any type other than 1 or 2 sets the no-invoice
 * name and closes without any check.
 */
package com.velrarix.feature_home.order

import com.velrarix.feature_home.order.viewModel.ConfirmOrderUiState

internal class DrawerInvoiceConfirmAction(
    private val uiState: ConfirmOrderUiState,
    private val activity: ConfirmOrderActivity
) : () -> Unit {
    override fun invoke() {

        val invoice = uiState.invoice

        when (invoice.invoiceType) {
            1 -> { // 普通发票
                // A type-1 invoice whose title is neither 1 nor 2 matches no branch, so nothing
                // changes and the drawer stays open.
                if (invoice.invoiceTitle == 1) {
                    // 个人
                    if (activity.viewModel.checkPersonInputTip()) {
                        activity.viewModel.changeInvoiceName("电子普通发票—个人")
                        activity.drawerClose()
                    }
                } else if (invoice.invoiceTitle == 2) {
                    // 单位
                    if (activity.viewModel.checkUnitInputTip()) {
                        activity.viewModel.changeInvoiceName("电子普通发票—单位")
                        activity.drawerClose()
                    }
                }

            }

            2 -> { // 增值税专用发票
                // Type 2 always needs the unit fields, whatever the title is.
                if (activity.viewModel.checkUnitInputTip()) {
                    activity.viewModel.changeInvoiceName("增值税专用发票")
                    activity.drawerClose()
                }
            }

            else -> { // 不开发票
                // This also covers 0 or any unknown type number.
                activity.viewModel.changeInvoiceName("不开发票")
                activity.drawerClose()
            }
        }

    }
}
