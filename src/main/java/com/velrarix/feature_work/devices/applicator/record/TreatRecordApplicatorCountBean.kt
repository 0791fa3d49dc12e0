/*
 * Pairs a mark type string with a mutable integer count.
 */
package com.velrarix.feature_work.devices.applicator.record

data class TreatRecordApplicatorCountBean(
    var markType: String,
    var count: Int
)
