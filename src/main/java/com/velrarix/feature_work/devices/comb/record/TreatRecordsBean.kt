/*
 * Holds a user's finish and stay strings, light detail and total light count.
 */
package com.velrarix.feature_work.devices.comb.record

data class TreatRecordsBean(
    val userId: String,
    val finishData: String,
    val totalStay: String,
    val lightDetail: TreatRecordLightDetailBean,
    val totalLightNumber: Int,
)
