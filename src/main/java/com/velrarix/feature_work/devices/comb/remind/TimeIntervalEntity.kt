/*
 * Keeps the on/off state as an Int, with reminder hours split into morning, afternoon and evening
 * lists.
 */
package com.velrarix.feature_work.devices.comb.remind

data class TimeIntervalEntity(
    val isOpen: Int,
    val morningHours: MutableList<Int>,
    val afternoonHours: MutableList<Int>,
    val eveningHours: MutableList<Int>
)
