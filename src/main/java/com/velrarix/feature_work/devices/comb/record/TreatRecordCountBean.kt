/*
 * Pairs a markType label with a count; both fields are mutable.
 */
package com.velrarix.feature_work.devices.comb.record

data class TreatRecordCountBean(
    var markType:String,
    var count:Int
)
