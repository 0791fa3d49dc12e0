/*
 * Holds two nullable buy-source strings, follow-day counts and Int display flags such as
 * isShowShop.
 */
package com.velrarix.core_common.device

data class Other(
    val combBuySource: String?,
    val buySource: String?,
    val combFollowDay: Int,
    val followDay: Int,
    val isSelectDoctor: Int,
    val isShowCommunity: Int,
    val isShowConsultan: Int,
    val isShowShop: Int
)
