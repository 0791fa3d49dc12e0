/*
 * One bind record pairing a code with a user; only id is mutable, and flags and timestamps default
 * to zero.
 */
package com.velrarix.core_common.device

data class BindInfo(
    var id:Int = 0,
    val code:String,
    val userId:Int,
    val isUse:Int = 0,
    val useDtm:Long = 0L,
    val del:Int = 0,
    val createDtm:Long = 0L,
    val realName:String,
    val phone:String,
    val hospitalId:String
)
