/*
 * Leaner status record whose patientId and position2 are untyped, non-null Any values.
 */
package com.velrarix.core_common.device

data class Ups(
    val latestUploadTime: Long?,
    val patientId: Any,
    val patientType: Int,
    val position: String?,
    val position2: Any,
    val status: Int
) {
    val isHasFirstQuestion: Boolean
        get() = patientType == 1
}
