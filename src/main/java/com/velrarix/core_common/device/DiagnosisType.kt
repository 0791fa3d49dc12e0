/*
 * Diagnosis categories, each keyed by an Int code and a text label. getByStr looks for an exact
 * label match and falls back to DIAGNOSIS_TYPE_NOT when the input is null or matches nothing.
 */
package com.velrarix.core_common.device

enum class DiagnosisType(
    val code: Int,
    val str: String
) {
    DIAGNOSIS_TYPE_NOT(0, "没有"),
    DIAGNOSIS_TYPE_ALOPECIA(1, "脱发"),
    DIAGNOSIS_TYPE_WHITE(2, "白发");

    companion object {
        fun getByStr(str: String?): DiagnosisType {
            if (str == null) {
                return DIAGNOSIS_TYPE_NOT
            }

            return values().find {
                it.str == str
            } ?: DIAGNOSIS_TYPE_NOT
        }
    }
}
