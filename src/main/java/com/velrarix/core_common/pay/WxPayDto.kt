/*
 * Holds pay request fields for kotlinx serialization; only appid, orderId and partnerid are
 * non-null.
 */
package com.velrarix.core_common.pay

import kotlinx.serialization.Serializable

@Serializable
data class WxPayDto(
    val appid: String,
    val noncestr: String?,
    val orderId: String,
    val packageValue: String?,
    val partnerid: String,
    val prepayid: String?,
    val sign: String?,
    val timestamp: String?
)
