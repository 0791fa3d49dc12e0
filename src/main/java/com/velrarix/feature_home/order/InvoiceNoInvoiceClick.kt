/*
 * Click action that marks no invoice as needed, then has the view model update its default
 * invoice.
 */
package com.velrarix.feature_home.order

import com.velrarix.feature_home.order.viewModel.ConfirmOrderViewModel

internal class InvoiceNoInvoiceClick(private val viewModel: ConfirmOrderViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.onClickNeedInvoice(false)
        viewModel.upDateDefaultInvoice()
    }
}
