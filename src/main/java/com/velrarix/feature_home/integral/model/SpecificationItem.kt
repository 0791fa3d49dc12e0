/*
 * Immutable id-and-value pair; as a data class, equality compares both fields.
 */
package com.velrarix.feature_home.integral.model

data class SpecificationItem(
    val id: String,
    val value: String
)
