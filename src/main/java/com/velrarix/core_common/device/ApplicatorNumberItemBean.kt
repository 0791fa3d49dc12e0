/*
 * Immutable record of one treatment entry, holding its id, code and user.
 */
package com.velrarix.core_common.device

data class ApplicatorNumberItemBean(
    val id: String,
    val code: String,
    val userId: String,
)
