/*
 * Carries a patient's upload and usage status and derives flags and a diagnosis code from its raw
 * fields.
 */
package com.velrarix.core_common.device

data class Ucps(
    val hairType: String?,
    val intervalTime: Long?,
    val isClinic: Int,
    val latestUploadTime: Long?,
    val patientId: Int?,
    val patientType: Int,
    val position: String?,
    val status: Int,
    val useTime: Int
) {
    val isHasFirstQuestion: Boolean
        get() = patientType == 1

    val isClinicTrials: Boolean
        get() = isClinic == 1

    /**
     * Exact string match; a null hairType or any other text yields DIAGNOSIS_TYPE_NOT's code.
     */
    val hairType_2: Int
        get() = when (hairType) {
            "白发" -> DiagnosisType.DIAGNOSIS_TYPE_WHITE.code
            "脱发" -> DiagnosisType.DIAGNOSIS_TYPE_ALOPECIA.code
            else -> DiagnosisType.DIAGNOSIS_TYPE_NOT.code
        }

    /**
     * Empty companion lets extension functions be declared on Ucps.Companion.
     */
    companion object
}
