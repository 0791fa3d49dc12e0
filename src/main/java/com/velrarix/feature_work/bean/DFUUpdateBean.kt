/*
 * Holds update details as strings; only btnName may be null.
 */
package com.velrarix.feature_work.bean

data class DFUUpdateBean(
    val packages: String,
    val version: String,
    val contexts: String,
    val btnName: String?,
    val size: String,
)
