/*
 * Immutable value holding two date strings, two counts and a list of strings.
 */
package com.velrarix.ihairhelmet4.modules.treatRecord

data class TreatRecordTimeMonthBean(
    val date:String,
    val finishData:String,
    val allTimes:Int,
    val actualTimes:Int,
    val detailTimes:List<String>
)
