/*
 * Carries only the paging counters, without any page items.
 */
package com.velrarix.core_common.model

data class RedundancyPageDto(
    val current: Int,
    val size: Int,
    val total: Int
)
