/*
 * Serializable holder for a payment response whose four string fields are all required.
 */
package com.velrarix.core_common.pay

import kotlinx.serialization.Serializable

@Serializable
data class AlipayDto(
    val msg: String,
    val code: String,
    val data: String,
    val orderId: String
)
