/*
 * Holds one treatment record, where only createDtm and isFinish need values and isFinish can
 * change later.
 */
package com.velrarix.feature_work.common

data class TreatmentRecord(
        val userId: String = "",
        val email: String? = "",
        val phone: String? = null,
        val grease: String = "0",
        val temperature: String = "0",
        val createDtm: Long,
        var isFinish: Boolean
) {

}
