/*
 * Pairs a step description and its time with an isArrive flag.
 */
package com.velrarix.feature_home.order.model

data class RefundScheduleItemData(
    val describe: String,
    val time: String,
    val isArrive: Boolean
)
