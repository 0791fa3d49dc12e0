/*
 * Like Hsnm, but cid and mid are non-null Ints and three isShow Int flags are added.
 */
package com.velrarix.core_common.device

data class ServerNumberBean(
    val list: List<BindInfo>,
    val surplusServiceNumber: Int,
    val isShowShop: Int,
    val isShowCommunity: Int,
    val isShowConsultan: Int,
    val cid: Int,
    val mid: Int
)
