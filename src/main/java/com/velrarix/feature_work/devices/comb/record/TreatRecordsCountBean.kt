/*
 * Holds a total light count and an optional last light timestamp.
 */
package com.velrarix.feature_work.devices.comb.record

data class TreatRecordsCountBean(
    val totalLightNumber: Int,
    val lastLightDate: Long?,
)
