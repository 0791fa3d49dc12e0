/*
 * Reseller summary: withdrawable and pending amounts as doubles, plus integer level.
 */
package com.velrarix.feature_home.reseller.model

data class ResellerInfoData(
    val withdrawableAmount: Double,
    val pendingAmount: Double,
    val level: Int
)
