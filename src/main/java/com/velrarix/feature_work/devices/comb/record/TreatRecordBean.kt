package com.velrarix.feature_work.devices.comb.record

/**
 * 一条记录
 */

data class TreatRecordBean(
    val grease: String,
    val temperature: String,
    val createDtm: String,
    val phone: String
)
