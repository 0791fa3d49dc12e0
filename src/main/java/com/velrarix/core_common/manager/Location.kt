/*
 * One location fix: coordinates plus resolved address, province, city and district.
 */
package com.velrarix.core_common.manager

data class Location(
    val latitude: Double,
    val longitude: Double,
    val address: String,
    val province: String,
    val city: String,
    val district: String,
)
