/*
 * Plain page counters with no item list.
 */
package com.velrarix.core_common.model

data class PageDto(
    val current: Int,
    val size: Int,
    val total: Int
)
