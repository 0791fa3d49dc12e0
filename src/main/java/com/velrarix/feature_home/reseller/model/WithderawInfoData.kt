/*
 * Holds two withdrawal amounts, both kept as strings, not numbers.
 */
package com.velrarix.feature_home.reseller.model

data class WithderawInfoData(
    val withdrawableAmount: String, // 可提现金额
    val practicalAmount: String, // 实际可提现金额
)
