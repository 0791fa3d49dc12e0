/*
 * Holds one applicator use: start date, user id and dosage, all as strings.
 */
package com.velrarix.feature_work.common

data class ApplicatorUseRecord(
    val startDate: String,
    val userId: String,
    val dosage: String
)
