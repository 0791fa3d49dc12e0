/*
 * Sets both the invoice type and the invoice title type to 2 on the activity's view model.
 */
package com.velrarix.feature_home.order

class DrawerInvoiceSelectTypeTwo(private val activity: ConfirmOrderActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.onClickInvoiceType(2)
        activity.viewModel.onClickInvoiceTitleType(2)

    }
}
