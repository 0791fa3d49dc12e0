/*
 * One reminder entry with an Int on/off flag, a selection flag that defaults to false, a type and
 * an alarm time.
 */
package com.velrarix.feature_work.devices.applicator.remind

data class RemindApplicatorBean (
    var open: Int,
    var isSelected: Boolean = false,
    var advType: String, // 提醒类型
    var alarmTime: String // 本次提醒时间
) {
    fun isOpen(): Int = open
    fun getNextTime(): String = alarmTime
}
