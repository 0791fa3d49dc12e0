/*
 * Pairs the comb reminder times with an alopecia comb entry that may be null.
 */
package com.velrarix.feature_work.devices.comb.remind

data class RemindTimeIntervalBean(
    val combTime : CombTime,
    val comb : CombAlopicia?
)
