/*
 * Holds the invoice choice for an order, using the companion constants. It defaults to no invoice
 * with a personal title.
 */
package com.velrarix.feature_home.order.viewModel

data class Invoice(
    val invoiceType: Int  = TYPE_NOT, //发票类型 0-不开发票 1-普票 2-增票
    val invoiceTitle: Int = TITLE_PERSONAL //发票抬头 1.个人，2公司
){
    companion object{
        const val TYPE_NOT = 0
        const val TYPE_ORDINARY = 1
        const val TYPE_VAT = 2
        const val TITLE_NOT = 0
        const val TITLE_PERSONAL = 1
        const val TITLE_COMPANY = 2
    }
}
