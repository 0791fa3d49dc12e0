/*
 * Immutable holder for helmet details; as a data class it gets equality, copy and toString.
 */
package com.velrarix.ihelmet.library_ble.entity

data class HelmetInfo(
    val helmetCode: String,
    val helmetVersion: Int,
    val helmetLightNumber: String,
    val helmetBatteryCapacity: String,
    val helmetType: String
)
