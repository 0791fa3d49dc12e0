/*
 * Click action that just forwards to the invoice callback given at construction.
 */
package com.velrarix.feature_home.order

internal class ProductInvoiceClick(private val onClickInvoice: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClickInvoice.invoke()
    }
}
