/*
 * Data class for one comb light-time entry, compared by all fields.
 */
package com.velrarix.feature_work.devices.comb.work

data class CombLightTimeBean(
    val id: Int,
    val modelType: String,
    val updateDtm: Long,
    val useTime: Int
)
