/*
 * Holds presale display figures: prices, deposit, remaining time and description.
 */
package com.velrarix.feature_home.presell.model

data class PresellInfoData(
    val presellPrice: Int, // 预售
    val originalPrice: Int, // 原价
    val deposit: Int,
    val remainingTime: Long, // 剩余时间
    val description: String

)
