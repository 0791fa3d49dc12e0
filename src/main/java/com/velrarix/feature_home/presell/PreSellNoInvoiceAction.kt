/*
 * Turns off the invoice requirement on the view model, then asks it to update the default invoice.
 */
package com.velrarix.feature_home.presell

import com.velrarix.feature_home.order.viewModel.ConfirmOrderViewModel

class PreSellNoInvoiceAction(
    private val viewModel: ConfirmOrderViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onClickNeedInvoice(false)
        viewModel.upDateDefaultInvoice()
    }
}
