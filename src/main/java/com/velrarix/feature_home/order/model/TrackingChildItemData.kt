/*
 * Pairs a description with a time, and has no isArrive flag.
 */
package com.velrarix.feature_home.order.model

data class TrackingChildItemData(
    val describe: String,
    val time: String
)
