/*
 * Holds one record: timestamps, grease and temperature text, user id; startDate defaults to 0 if
 * omitted.
 */
package com.velrarix.feature_work.devices.comb.record

data class TreatRecordAllBean(
    val createDtm: Long,
    val createTime: Long,
    val create_dtm: Long?,
    val grease: String,
    val id: Long,
    val temperature: String,
    val userId: Long,
    /** The applicator's use: its start (millis). */
    val startDate: Long = 0
)
