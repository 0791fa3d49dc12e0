/*
 * Record of one bill's details and its OrderItems, which BillDetailViewModel posts to observers.
 */
package com.velrarix.feature_home.notify.viewModel

data class AccountDetailData(
    val amountPaid : String,
    val createDate : Long,
    val orderSn : String,
    val paymentMethod : String,
    val discountAmount : Double,
    val orderItems: Array<OrderItems>,
)
