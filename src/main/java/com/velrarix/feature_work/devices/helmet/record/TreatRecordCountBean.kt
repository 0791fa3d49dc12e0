/*
 * Holds a mutable mark type label and an integer count.
 */
package com.velrarix.feature_work.devices.helmet.record

data class TreatRecordCountBean(
    var markType: String, var count: Int
)
