/*
 * Bundles BindInfo records with two nullable ids and a surplus service count.
 */
package com.velrarix.core_common.device

data class Csnm(
    val cid: String?,
    val list: List<BindInfo>,
    val mid: String?,
    val surplusServiceNumber: Int
)
