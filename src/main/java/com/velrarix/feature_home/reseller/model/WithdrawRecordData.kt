/*
 * Wraps one page of WithdrawData records, with totals and paging as strings.
 */
package com.velrarix.feature_home.reseller.model

data class WithdrawRecordData(
    val currentPrice: String, // 当前金额
    val totalPrice: String, // 总金额
    val current: String, // 当前页
    val size: String, // 每页条数
    val list: List<WithdrawData>,
)
