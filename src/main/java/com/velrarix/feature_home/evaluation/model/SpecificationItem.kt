/*
 * One id/value entry from ResultOrderItem's specifications JSON; only value is read there.
 */
package com.velrarix.feature_home.evaluation.model

data class SpecificationItem(
    val id: String,
    val value: String
)
