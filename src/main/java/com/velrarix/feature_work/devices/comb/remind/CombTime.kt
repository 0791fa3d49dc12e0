/*
 * Groups morning, afternoon and evening start and end times as plain strings, with no format or
 * order checks.
 */
package com.velrarix.feature_work.devices.comb.remind

/**
 * As a data class, equality, hashing and copy cover all six times.
 */
data class CombTime(
    val morningStartTime: String,  // 早上开始时间
    val morningEndTime: String,    // 早上结束时间
    val afternoonStartTime: String, // 下午开始时间
    val afternoonEndTime: String,   // 下午结束时间
    val eveningStartTime: String,   // 晚上开始时间
    val eveningEndTime: String      // 晚上结束时间
)
