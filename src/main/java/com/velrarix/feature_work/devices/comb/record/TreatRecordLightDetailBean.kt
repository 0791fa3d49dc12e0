/*
 * Holds all, actual and detail times plus finishData, all as strings.
 */
package com.velrarix.feature_work.devices.comb.record

data class TreatRecordLightDetailBean(
    val allTimes:String,
    val actualTimes:String,
    val finishData:String,
    val detailTimes:List<String>
)
