/*
 * Carries single and total medicine output, an output mode string and a clean count; maintainTimes
 * and hasMaintainFunc default to 0 and false.
 */
package com.velrarix.feature_work.devices.applicator.work

data class MedicineOutBean(val singleMedicineOut: Float,
                           val totalMedicineOut: Float,
                           val medicineOutMode: String,
                           val cleanTimes: Int,
                           val maintainTimes:Int=0,
                           val hasMaintainFunc: Boolean = false,)
