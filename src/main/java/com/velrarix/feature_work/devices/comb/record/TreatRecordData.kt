package com.velrarix.feature_work.devices.comb.record

/**
 * data holds every record; finishData and totalStay arrive as strings.
 */
data class TreatRecordData(
    val code: Int,
    val data: List<TreatRecordAllBean>,
    val finishData: String,
    val msg: String,
    val success: Boolean,
    val totalStay: String,
    /** The applicator's totals: uses, dose (ml) and uses outside 05:30-22:30. */
    val totalQuantity: String = "",
    val totalDosage: String = "",
    val notStandardQuantity: String = ""
)
