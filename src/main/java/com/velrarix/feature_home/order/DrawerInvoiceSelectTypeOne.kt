/*
 * Sets both the invoice type and the invoice title type to 1 on the activity's view model.
 */
package com.velrarix.feature_home.order

class DrawerInvoiceSelectTypeOne(private val activity: ConfirmOrderActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.onClickInvoiceType(1)
        activity.viewModel.onClickInvoiceTitleType(1)
    }
}
