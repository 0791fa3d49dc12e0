/*
 * Marks the confirm-order view model as needing an invoice, then selects invoice type 0, in that
 * order.
 */
package com.velrarix.feature_home.presell

import com.velrarix.feature_home.order.viewModel.ConfirmOrderViewModel

class PreSellNeedInvoiceAction(
    private val viewModel: ConfirmOrderViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onClickNeedInvoice(true)
        viewModel.onClickInvoiceType(0)
    }
}
