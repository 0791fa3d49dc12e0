/*
 * Immutable record of timestamps, advice texts, hair loss grading, patient and user ids and
 * deletion markers; data-class equality and copy cover every field.
 */
package com.velrarix.core_common.device

/**
 * Only updateDtm, delDtm and five text fields may be null; every other field must be supplied.
 */
data class Tp(
    val createDtm: Long,
    val updateDtm: Long?,
    val currentStatus: String?,
    val docName: String?,
    val drugAdvice: String,
    val graphic: String,
    val graphicText: String,
    val hairLossDegree: Int,
    val hairLossDisease: String,
    val hairLossSortUrl: String,
    val hairLossType: Int,
    val id: Long,
    val ihelmetAdvice: String,
    val lifeAdvice: String,
    val othersAdvice: String,
    val patientId: Long,
    val status: Int,
    val times: String?,
    val allStatus: String?,
    val scheduleTitle: String?,
    val type: Int,
    val del: Int,
    val delDtm: Long?,
    val userId: Long
)
