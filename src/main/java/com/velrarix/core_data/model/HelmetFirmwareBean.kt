/*
 * Data holder for firmware package details, with every field, size included, kept as a String.
 */
package com.velrarix.core_data.model

data class HelmetFirmwareBean(
    val version: String,
    val packages: String,
    val size: String,
    val contexts: String,
)
