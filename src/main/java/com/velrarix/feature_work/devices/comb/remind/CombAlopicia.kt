/*
 * Holds one reminder record: an id, a user id, a push flag kept as a string, an open flag kept as
 * an integer, a day count and four service time strings.
 */
package com.velrarix.feature_work.devices.comb.remind

data class CombAlopicia(
    val id: String,
    val userId: String,
    val isPush: String,
    val isOpen: Int,
    val days: Int,
    val serviceTimeOne:String,
    val serviceTimeTwo:String,
    val serviceTimeThree:String,
    val serviceTime:String

)
