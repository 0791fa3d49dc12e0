/*
 * Click action that marks an invoice as needed, then selects invoice type 0 in the view model.
 */
package com.velrarix.feature_home.order

import com.velrarix.feature_home.order.viewModel.ConfirmOrderViewModel

internal class InvoiceNeedInvoiceClick(private val viewModel: ConfirmOrderViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.onClickNeedInvoice(true)
        viewModel.onClickInvoiceType(0)

    }
}
