package com.velrarix.feature_work.devices.applicator.remind

/**
 * isSelected defaults to false; the other fields must be supplied.
 */
data class RemindApplicatorBean (
    var isOpen: Int,
    var isSelected: Boolean = false,
    var useRemindType: String, // 提醒类型
    var nextTime: String // 本次提醒时间
)
