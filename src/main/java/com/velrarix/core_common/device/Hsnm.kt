/*
 * Holds a BindInfo list and surplusServiceNumber, with cid and mid as nullable strings.
 */
package com.velrarix.core_common.device

data class Hsnm(
    val cid: String?,
    val list: List<BindInfo>,
    val mid: String?,
    val surplusServiceNumber: Int
)
